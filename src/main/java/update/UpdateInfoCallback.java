package update;

import app.update.UpdateNotifier;

import c7.a_2;

import t8.l_2;

public final class UpdateInfoCallback extends u8.f_2 implements l_2 {

    public final UpdateNotifier notifier;

    public UpdateInfoCallback(UpdateNotifier notifier){
        super(1);
        this.notifier = notifier;
    }

    @Override
    public final Object invoke(Object o) {
        a_2 info = (a_2) o;
        // Only an available update (2) that may be installed as a flexible update is started.
        if (info.a == 2 && info.b)
            UpdateNotifier.Companion.showNotification(notifier, info);
        return r8.e_2.a;
    }

}
