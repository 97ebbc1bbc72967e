/*
 * Kotlin function that casts its argument to a_2 and, only when the check below passes, asks
 * UpdateNotifier's companion to show a notification; otherwise it does nothing.
 */
package update;

import app.update.UpdateNotifier;

import c7.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateInfoCallback extends Lambda implements Function1 {

    public final UpdateNotifier notifier;

    public UpdateInfoCallback(UpdateNotifier notifier){
        // The arity of 1 matches Function1's single parameter.
        super(1);
        this.notifier = notifier;
    }

    @Override
    public final Object invoke(Object result) {
        a_2 info = (a_2) result;
        // Only an available update (2) that may be installed as a flexible update is started.
        if (info.a == 2 && info.b)
            UpdateNotifier.Companion.showNotification(notifier, info);
        return Unit.INSTANCE;
    }

}
