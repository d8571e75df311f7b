package com.obnorio.spanishlistening.network;

final class ApiUrls {
    /**
     * The API base, ending in "/": the system property spanishlistening.api.base when set (e.g. the
     * loopback content server's base URL), else the given server. Read on every call.
     */
    static String base() {
        return System.getProperty("spanishlistening.api.base", "https://s4.listening-api.example/spanish_listen/");
    }

    /**
     * Example: lessonUrl(2, 5) ends in "lesson?level=2&series=5". Ints need no URL encoding.
     */
    static String lessonUrl(int level, int series) {
        return base() + "lesson?level=" + level + "&series=" + series;
    }

    static String sentenceUrl(int conversationId) {
        return base() + "sentence?conversationId=" + conversationId;
    }

    static String vocabularyUrl(int lessonId) {
        return base() + "vocabulary?lessonId=" + lessonId;
    }

    static String vocabularyBuildingUrl(int lessonId) {
        return base() + "vocabulary_building?lessonId=" + lessonId;
    }
}
