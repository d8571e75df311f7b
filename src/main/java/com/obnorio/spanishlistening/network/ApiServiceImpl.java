package com.obnorio.spanishlistening.network;

import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.response.ResponseData;

import java.util.List;

/**
 * The network module passed in is not kept. Each call builds its URL from ApiUrls.
 */
public class ApiServiceImpl implements ApiService {
    public ApiServiceImpl(NetworkModule networkModule) {

    }

    @Override
    public e.a.f_2<ResponseData<List<VocabularyBuilding>>> getVocabularyBuildings(int lessonId) {
        // The empty braces create an anonymous subclass. This records the full generic type
        // ResponseData<List<VocabularyBuilding>> in its class signature, so it survives erasure
        // and can be read at run time.
        return b.d.b_2.a(ApiUrls.vocabularyBuildingUrl(lessonId))
                .p().N(new b.c.e.z.a_2<ResponseData<List<VocabularyBuilding>>>() {});
    }

    @Override
    public e.a.f_2<ResponseData<List<Vocabulary>>> getVocabularies(int lessonId) {
        return b.d.b_2.a(ApiUrls.vocabularyUrl(lessonId))
                .p().N(new b.c.e.z.a_2<ResponseData<List<Vocabulary>>>() {});
    }

    @Override
    public e.a.f_2<ResponseData<List<Sentence>>> getSentences(int id) {
        // id is sent as conversationId, as built by ApiUrls.sentenceUrl.
        return b.d.b_2.a(ApiUrls.sentenceUrl(id))
                .p().N(new b.c.e.z.a_2<ResponseData<List<Sentence>>>() {});
    }

    @Override
    public e.a.f_2<ResponseData<List<Lesson>>> getLessons(int level, int series) {
        return b.d.b_2.a(ApiUrls.lessonUrl(level, series))
                .p().N(new b.c.e.z.a_2<ResponseData<List<Lesson>>>() {});
    }
}
