/*
 * Adapts the HTTP client's two-argument (body, status) callback to the one-argument
 * AlertResponseHandler. Status 200 forwards the body and any other status forwards null, which the
 * handler treats as "continue without an alert".
 */
package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResponseHandler extends Lambda implements Function2 {

    public final Function1<String, Unit> callback;

    public ResponseHandler(AlertResponseHandler callback){
        super(2);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response, Object status) {
        String msg = (String) response;
        // The status must be a Number, or the cast throws.
        int code = ((Number) status).intValue();
        if (code == 200) {
            callback.invoke(msg);
        } else
            callback.invoke(null);
        return Unit.INSTANCE;
    }
}
