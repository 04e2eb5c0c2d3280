// Stand-in for JPush's TagAliasCallback (the pre-3.0.7 alias API; push service not reachable here).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
