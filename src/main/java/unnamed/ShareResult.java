package unnamed;

/** The sign-in server's answer: HTTP status and the reply as processResponse gave it back. */
public class ShareResult {
    public final int status;
    public final String body;

    public ShareResult(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
