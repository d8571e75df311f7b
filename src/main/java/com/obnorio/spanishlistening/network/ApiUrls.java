package com.obnorio.spanishlistening.network;

final class ApiUrls {
    /**
     * Example: lessonUrl(2, 5) ends in "lesson?level=2&series=5". Ints need no URL encoding.
     */
    static String lessonUrl(int level, int series) {
        return "https://s4.listening-api.example/spanish_listen/lesson?level=" + level + "&series=" + series;
    }

    static String sentenceUrl(int lessonId) {
        // The lesson id is sent as the conversationId parameter.
        return "https://s4.listening-api.example/spanish_listen/sentence?conversationId=" + lessonId;
    }

    static String vocabularyUrl(int lessonId) {
        return "https://s4.listening-api.example/spanish_listen/vocabulary?lessonId=" + lessonId;
    }

    static String vocabularyBuildingUrl(int lessonId) {
        return "https://s4.listening-api.example/spanish_listen/vocabulary_building?lessonId=" + lessonId;
    }
}
