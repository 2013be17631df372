/*
 * Declares the view and presenter pair for a questionnaire record: the Presenter loads topics by
 * year, the score list and an existing record, and saves a QuestionnaireRecordVM, while each View
 * callback takes a nullable result.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.QuestionnaireRecord
import com.drarenex.mt_home.mvp.model.QuestionnaireRecordVM
import com.drarenex.mt_home.mvp.model.QuestionnaireScore
import com.drarenex.mt_home.mvp.model.QuestionnaireTopic

interface IQuestionnaireRecordContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getQuestionnaireTopicByYearSuccess(response: List<QuestionnaireTopic>?)
        fun getQuestionnaireScoreListSuccess(response: List<QuestionnaireScore>?)
        fun getRecordByIdSuccess(response: QuestionnaireRecord?)
        fun saveRecordSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Saving takes a whole view model instead of the string map that the three load calls
         * take.
         */
        fun saveRecord(params:QuestionnaireRecordVM)
        fun getRecordById(params: Map<String, String>)
        fun getQuestionnaireScoreList(params: Map<String, String>)
        fun getQuestionnaireTopicByYear(params: Map<String, String>)
    }

}
