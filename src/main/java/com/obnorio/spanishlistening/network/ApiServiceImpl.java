/*
 * Implements each ApiService request as an HTTP GET through Rx2AndroidNetworking, with the URL
 * built by ApiUrls from the method's ids. Each method builds the request and returns an Observable
 * that parses the JSON body into a ResponseData wrapping a list of the model type. The anonymous
 * TypeToken subclass keeps the full generic type at runtime, which Gson needs to parse a nested
 * generic list.
 */
package com.obnorio.spanishlistening.network;

import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.response.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import io.reactivex.Observable;
import java.util.List;

public class ApiServiceImpl implements ApiService {
    public ApiServiceImpl(NetworkModule networkModule) {

    }

    @Override
    public Observable<ResponseData<List<VocabularyBuilding>>> getVocabularyBuildings(int lessonId) {
        // The TypeToken's type argument must match the method's declared return type by hand,
        // because the compiler does not check that the two agree.
        return Rx2AndroidNetworking.get(ApiUrls.vocabularyBuildingUrl(lessonId))
                .build().getParseObservable(new TypeToken<ResponseData<List<VocabularyBuilding>>>() {});
    }

    @Override
    public Observable<ResponseData<List<Vocabulary>>> getVocabularies(int lessonId) {
        return Rx2AndroidNetworking.get(ApiUrls.vocabularyUrl(lessonId))
                .build().getParseObservable(new TypeToken<ResponseData<List<Vocabulary>>>() {});
    }

    @Override
    public Observable<ResponseData<List<Sentence>>> getSentences(int conversationId) {
        return Rx2AndroidNetworking.get(ApiUrls.sentenceUrl(conversationId))
                .build().getParseObservable(new TypeToken<ResponseData<List<Sentence>>>() {});
    }

    @Override
    public Observable<ResponseData<List<Lesson>>> getLessons(int level, int series) {
        return Rx2AndroidNetworking.get(ApiUrls.lessonUrl(level, series))
                .build().getParseObservable(new TypeToken<ResponseData<List<Lesson>>>() {});
    }
}
