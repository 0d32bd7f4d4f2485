/*
 * Reads the two endpoints once, in the constructor, and builds one ApolloClient from them. A URL
 * saved to the preferences later therefore only takes effect for an ApiClient built after that.
 * Queries are posted to the HTTP URL, while the subscription transport opens its websocket on the
 * second URL.
 */
package app.graphql.client.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport;
import com.sollefen.wser.R;

import okhttp3.OkHttpClient;

/**
 * Holds the ApolloClient of the GraphQL views: queries go to the HTTP URL, the subscription to the
 * websocket URL. Both come from string resources; a value saved under the same name in the
 * app.settings.AppConfig preferences overrides the resource.
 */
public class ApiClient {
    public final ApolloClient apolloClient;

    public ApiClient(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE);
        String serverUrl = preferences.getString("graphql_api_url", context.getString(R.string.graphql_api_url));
        String subscriptionUrl = preferences.getString("graphql_ws_url", context.getString(R.string.graphql_ws_url));
        // One OkHttpClient serves both the HTTP calls and the websocket transport, so both use the
        // same client settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        apolloClient = ApolloClient.builder()
                .serverUrl(serverUrl)
                .okHttpClient(okHttpClient)
                .subscriptionTransportFactory(new WebSocketSubscriptionTransport.Factory(subscriptionUrl, okHttpClient))
                .build();
    }
}
