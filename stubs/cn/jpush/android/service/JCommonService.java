// Stand-in for the JPush SDK (cn.jpush.android, not served by the registry): the service the app declares for the
// SDK. There is no push connection to keep, so it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
