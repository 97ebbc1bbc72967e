/*
 * Success listener that passes each result unchanged to UpdateInfoCallback.invoke, which does the
 * cast and the check.
 */
package update;

import m7.f_2;

public final class UpdateSuccessListener implements f_2 {

    public final UpdateInfoCallback callback;

    public UpdateSuccessListener(UpdateInfoCallback callback){
        this.callback = callback;
    }

    @Override
    public final void a(Object result) {
        callback.invoke(result);
    }

}
