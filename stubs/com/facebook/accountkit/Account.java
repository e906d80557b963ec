// Stand-in for Account Kit's Account (stubs/): the logged-in account and its phone number.
package com.facebook.accountkit;

public final class Account {

    private final String id;
    private final PhoneNumber phoneNumber;

    Account(String id, PhoneNumber phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "Account{id=" + id + ", phoneNumber=" + phoneNumber + "}";
    }
}
