// Stand-in for Tapjoy's TJEarnedCurrencyListener (stubs/): currency earned since the last check.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
