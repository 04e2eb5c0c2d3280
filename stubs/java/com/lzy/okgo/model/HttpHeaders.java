// Stand-in for OkGo 3.x's HttpHeaders (not served on Maven Central): an ordered name -> value map.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final Map<String, String> headersMap = new LinkedHashMap<>();

    public synchronized void put(String key, String value) {
        headersMap.put(key, value);
    }

    public synchronized void put(HttpHeaders headers) {
        headersMap.putAll(headers.toMap());
    }

    public synchronized Map<String, String> toMap() {
        return new LinkedHashMap<>(headersMap);
    }
}
