// Stand-in for Fyber's request error (stubs/): why an offer wall request failed.
package offers;

public final class RequestError {
    private final String description;

    RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return description;
    }
}
