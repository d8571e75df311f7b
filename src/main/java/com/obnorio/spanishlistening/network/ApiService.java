package com.obnorio.spanishlistening.network;

import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.response.ResponseData;

import io.reactivex.Observable;
import java.util.List;

/**
 * One request per list type. getSentences takes a conversation id. Every result wraps its list in
 * ResponseData.
 */
public interface ApiService {
    Observable<ResponseData<List<Lesson>>> getLessons(int level, int series);
    Observable<ResponseData<List<Sentence>>> getSentences(int conversationId);
    Observable<ResponseData<List<Vocabulary>>> getVocabularies(int lessonId);
    Observable<ResponseData<List<VocabularyBuilding>>> getVocabularyBuildings(int lessonId);
}
