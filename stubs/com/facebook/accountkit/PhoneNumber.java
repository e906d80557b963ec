// Stand-in for Account Kit's PhoneNumber (stubs/): a verified phone number; toString() is the number.
package com.facebook.accountkit;

public final class PhoneNumber {

    private final String number;

    PhoneNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return number;
    }
}
