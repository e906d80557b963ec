package crypto;

/**
 * Stands where the code hid its own strings: {@code decrypt(new byte[]{}, "")}.
 * No decoding is done: the given bytes are handed back as text (empty at every call here).
 */
public class StringDecryptor {

    /**
     * The text comes from the bytes alone, decoded with the platform default charset.
     */
    public static String decrypt(byte[] data, String key) {
        return new String(data);
    }
}
