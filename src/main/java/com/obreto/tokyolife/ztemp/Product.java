/*
 * Parcelable holder of one name: writeToParcel writes it, and the Parcel constructor, reached
 * through CREATOR, reads it back in the same order.
 */
package com.obreto.tokyolife.ztemp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A child row of a Category group in the expandable menu.
 */
public class Product implements Parcelable {
    private String name;

    public Product(String name) {
        this.name = name;
    }

    protected Product(Parcel in) {
        name = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
