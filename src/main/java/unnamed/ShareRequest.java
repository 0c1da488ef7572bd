package unnamed;

/** A sign-in request handed through AuthProviderBase.sendRequest to processResponse. */
public class ShareRequest {
}
