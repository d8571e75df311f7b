package com.obnorio.spanishlistening.network;

import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.response.ResponseData;

import java.util.List;

/**
 * One request per list type. getSentences takes a lesson id. Every result wraps its list in
 * ResponseData.
 */
public interface ApiService {
    e.a.f_2<ResponseData<List<Lesson>>> getLessons(int level, int series);
    e.a.f_2<ResponseData<List<Sentence>>> getSentences(int id);
    e.a.f_2<ResponseData<List<Vocabulary>>> getVocabularies(int lessonId);
    e.a.f_2<ResponseData<List<VocabularyBuilding>>> getVocabularyBuildings(int lessonId);
}
