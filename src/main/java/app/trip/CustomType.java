/*
 * Declares the two custom GraphQL scalars for apollo-runtime. Each constant carries its schema
 * name, which typeName() returns, and every constant reports String as its Java class.
 */
package app.trip;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars. Both travel as strings: javaType() String lets apollo-runtime read
 * them with its built-in String adapter.
 */
public enum CustomType implements ScalarType {

    AWSDATETIME("AWSDateTime"),
    AWSJSON("AWSJSON");

    /**
     * Must equal the scalar's name in the schema, since apollo looks the scalar up by this text.
     */
    private final String typeName;

    CustomType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String typeName() {
        return typeName;
    }

    @Override
    public Class javaType() {
        return String.class;
    }
}
