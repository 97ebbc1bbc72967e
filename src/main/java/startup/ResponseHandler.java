package startup;

import t8.l_2;
import t8.p_2;

public final class ResponseHandler extends u8.f_2 implements p_2 {

    public final l_2<String, r8.e_2> callback;

    public ResponseHandler(AlertResponseHandler callback){
        super(2);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String msg = (String) o;
        // The second argument is the HTTP status. Any status other than 200 passes null, which the
        // callback treats like an empty response.
        int code = ((Number) o1).intValue();
        if (code == 200) {
            callback.invoke(msg);
        } else
            callback.invoke(null);
        return r8.e_2.a;
    }
}
