package com.obnorio.spanishlistening.ui.conversation.speak;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.LogUtils;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import java.util.List;

public class SpeakViewModel extends BaseViewModel<Object>
{
	/**
	 * The conversation whose sentences are shown. It starts at 1, and getConversationId also falls
	 * back to 1 when it is null.
	 */
	public final MutableLiveData<Integer> conversationId = new MutableLiveData<>(1);
	public final ObservableList<Sentence> sentences = new ObservableArrayList<>();
	/**
	 * Stays false until loadSettings runs from SpeakFragment.onViewCreated.
	 */
	boolean speakEnabled = false;

	SpeakViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
		super(dataManager, schedulerProvider);
	}

	private int getConversationId() {
		return conversationId.getValue() == null ? 1 : conversationId.getValue();
	}

	private void fetchSentences(final int conversationId) {
		// Fetch errors are logged. On success the sentences are saved, and saving then reloads them.
		getCompositeDisposable().add(getDataManager().fetchSentences(conversationId)
					.subscribeOn(getSchedulerProvider().io())
					.observeOn(getSchedulerProvider().ui())
					.subscribe(sentencesResponse -> {
						LogUtils.log(String.valueOf(sentencesResponse));
						saveSentences(sentencesResponse.getData());
					}, throwable -> LogUtils.log(throwable.toString())));
	}

	private void saveSentences(List<Sentence> sentenceList) {
		// After saving, loadSentences reads the stored sentences back into sentences. An empty list is
		// not read back, or it would be fetched again without end.
		getCompositeDisposable().add(getDataManager().saveSentences(sentenceList)
					.subscribeOn(getSchedulerProvider().io())
					.observeOn(getSchedulerProvider().ui())
					.subscribe(saved -> {
								if (!sentenceList.isEmpty()) {
									loadSentences();
								}
							},
							throwable -> LogUtils.log(throwable.toString())));
	}

	void loadSettings() {
		speakEnabled = getDataManager().isSpeakEnabled();
	}

	void loadSentences() {
		getCompositeDisposable().add(getDataManager().getSentences(getConversationId())
					  .subscribeOn(getSchedulerProvider().io())
					  .observeOn(getSchedulerProvider().ui())
					  .subscribe(sentenceList -> {

							  // A non-empty result replaces the whole list. An empty one keeps the
							  // old list in place.
							  if (sentenceList.size() > 0) {
								  sentences.clear();
								  sentences.addAll(sentenceList);
							  } else {
								  // nothing stored yet: fetch the sentences and save them
								  fetchSentences(getConversationId());
							  }
						  },
						  throwable -> {}));

	}

	/**
	 * Sentences appear in list order, each as a bold name followed by its text. An empty list
	 * yields only the title and the note. Names and text are inserted as given.
	 */
	String buildTranscriptHtml(String conversationName) {
		String page = "<html xmlns=\"http://www.w3.org/1999/xhtml\" lang=\"\" xml:lang=\"\">\n"
					  + "<head>\n"
					  + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" "
					  + "/>\n"
					  + "</head><body style=\"text-align:justify\">\n";
		page = page.concat("<h2 style=\"text-align: center\">" + conversationName
						   + "</h2>\n");

		page = page.concat("<h3>Transcript&nbsp;</h3>"
						   + "<p><em>Note: This is not a word for word "
						   + "transcript</em>&nbsp;&nbsp;<strong>&nbsp;</strong><strong>&nbsp;</strong"
						   + "></p>\n");

		for (Sentence sentence : sentences) {
			page = page.concat("<p><strong>" + sentence.getName()
							   + "<br/></strong>" + sentence.getText() + "</p>\n");
		}
		page = page.concat("</body>\n"
						   + "</html>");

		LogUtils.log(page);

		return page;
	}
}
