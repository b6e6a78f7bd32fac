// Stand-in for the config ByteDance's TeaConfigBuilder builds (not served).
package com.ss.android.common.applog;

public class TeaConfig {
}
