/*
 * Wraps a request built from a method code and a URL so that it carries a fixed body and header
 * map and hands each String response to the callback. zzo casts its result to String and goes
 * through zzz. zzz calls the callback's zzg before the superclass's own zzz.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzamk;
import com.google.android.gms.internal.ads.zzaml;
import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzcas;

import java.util.Collections;
import java.util.Map;

final class CallbackHttpRequest extends zzank {
    final byte[] body;
    final Map headers;
    final zzcas callback;

    CallbackHttpRequest(RequestContext requestContext, int method, String url, zzaml responseListener, zzamk errorListener, byte[] body, Map headers, zzcas callback) {
        super(method, url, responseListener, errorListener);
        this.body = body;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final Map zzl() {
        Map map = this.headers;
        return map == null ? Collections.emptyMap() : map;
    }

    @Override
    protected final void zzo(Object obj) {
        zzz((String) obj);
    }

    @Override
    public final byte[] zzx() {
        byte[] content = this.body;
        return content == null ? null : content;
    }

    @Override
    protected final void zzz(String response) {
        this.callback.zzg(response);
        super.zzz(response);
    }
}
