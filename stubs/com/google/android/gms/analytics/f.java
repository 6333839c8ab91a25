// Stand-in for Google Analytics' hit builders (not rebuilt): each builds a map of its fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class f {
    /** Event hit. */
    public static class a_2 {
        private final Map<String, String> fields = new HashMap<>();

        public a_2 a(String category) {
            fields.put("category", category);
            return this;
        }

        public a_2 b(String action) {
            fields.put("action", action);
            return this;
        }

        public a_2 c(String label) {
            fields.put("label", label);
            return this;
        }

        public Map<String, String> a() {
            Map<String, String> hit = new HashMap<>(fields);
            hit.put("hitType", "event");
            return hit;
        }
    }

    /** Screen view hit. */
    public static class d {
        public Map<String, String> a() {
            Map<String, String> hit = new HashMap<>();
            hit.put("hitType", "screenview");
            return hit;
        }
    }
}
