// Stand-in for Google Analytics' hit builders (not rebuilt): each builds a map of its fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public EventBuilder setCategory(String category) {
            fields.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        /**
         * Keys here are plain names like category and hitType, unlike Google Analytics, whose
         * builders use its short parameter keys.
         */
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(fields);
            hit.put("hitType", "event");
            return hit;
        }
    }

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("hitType", "screenview");
            return hit;
        }
    }
}
