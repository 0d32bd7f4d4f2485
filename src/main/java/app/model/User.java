/*
 * Mutable user record shared by registration, stored preferences and orders. Getter detection is
 * switched off, so only the public fields take part in Jackson mapping. As a Parcelable it writes
 * five strings, then an int flag and, when the flag is 1, the car's two strings. The Parcel
 * constructor reads that same sequence back, so the two methods must always change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

/**
 * A user of the app, a driver or a rider. Kept as JSON (Gson and Jackson, by field name) in the
 * preferences and in the orders, and handed between the registration screens as a Parcelable.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class User implements Parcelable {
    public String id;
    /** "driver" or "rider". */
    public String type;
    public String name;
    public String phoneNumber;
    public String deviceId;
    public Car car;

    public static class Car {
        public String model;
        public String licensePlate;
    }

    /**
     * The empty constructor lets JSON mappers create a User and then fill its fields.
     */
    public User() {
    }

    protected User(Parcel in) {
        id = in.readString();
        type = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        deviceId = in.readString();
        // Any flag other than 1 leaves car null. A rider with no car is written with 0 and read
        // back with a null car.
        if (in.readInt() == 1) {
            car = new Car();
            car.model = in.readString();
            car.licensePlate = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(deviceId);
        // The flag tells the reader whether two more strings follow, which is how a missing car is
        // told apart from the next value.
        dest.writeInt(car == null ? 0 : 1);
        if (car != null) {
            dest.writeString(car.model);
            dest.writeString(car.licensePlate);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a User through CREATOR, for example for getParcelable("user") in the
     * registration fragments.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
