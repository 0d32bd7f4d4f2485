package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

/**
 * A user of the app, a driver or a rider. Kept as JSON (Gson and Jackson, by field name) in the
 * preferences and in the orders, and handed between the registration screens as a Parcelable.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DriverInfo2 implements Parcelable {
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

    public DriverInfo2() {
    }

    protected DriverInfo2(Parcel in) {
        id = in.readString();
        type = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        deviceId = in.readString();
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

    public static final Creator<DriverInfo2> CREATOR = new Creator<DriverInfo2>() {
        @Override
        public DriverInfo2 createFromParcel(Parcel in) {
            return new DriverInfo2(in);
        }

        @Override
        public DriverInfo2[] newArray(int size) {
            return new DriverInfo2[size];
        }
    };
}
