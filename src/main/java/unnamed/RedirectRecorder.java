/*
 * Redirect handler that logs each redirect resolved by DefaultRedirectHandler and records its
 * target on the owning NetworkChecker.
 */
package unnamed;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

public final class RedirectRecorder extends DefaultRedirectHandler {
    final NetworkChecker owner;


    public RedirectRecorder(NetworkChecker owner) {
        this.owner = owner;
    }

    @Override
    public final URI getLocationURI(HttpResponse resp, HttpContext ctx) throws ProtocolException {
        URI uri = super.getLocationURI(resp, ctx);
        NetworkChecker.log("Redirect response status: " + resp.getStatusLine());
        NetworkChecker.log("Redirect: " + uri.toString());
        // Overwritten on each hop, so after a chain of redirects redirectUrl holds the last
        // target.
        this.owner.redirectUrl = uri.toString();
        return uri;
    }
}
