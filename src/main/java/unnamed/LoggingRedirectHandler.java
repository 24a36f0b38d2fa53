/*
 * Redirect handler that keeps DefaultRedirectHandler's choice of target unchanged. It logs the
 * response status line and the resolved location through NetworkChecker.log before returning that
 * location.
 */
package unnamed;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

public final class LoggingRedirectHandler extends DefaultRedirectHandler {
    @Override
    public final URI getLocationURI(HttpResponse resp, HttpContext ctx) throws ProtocolException {
        URI loc = super.getLocationURI(resp, ctx);
        NetworkChecker.log("Redirect response status: " + resp.getStatusLine());
        NetworkChecker.log("Redirect: " + loc.toString());
        return loc;
    }
}
