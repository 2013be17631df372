/*
 * Renders an online practice test as one flat list of mixed elements: a String is an answer line,
 * an Int a section heading, TrainTestPaperMainDTO or TrainUserTestPagerItemDTO a question, and
 * TrainTestPaperItemDTO a choice option. getItemViewType maps each element's class, plus a
 * question's type, to a layout resource id. onCreateViewHolder inflates the binding for that id,
 * and onBindViewHolder branches on the same id, so all three must stay in step. Taps on true/false
 * questions and on options reach the listener by position; the caller supplies dataList and its
 * order.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemTrainAnswerBinding
import com.drarenex.mt_home.databinding.ItemTrainTestpaperItem1Binding
import com.drarenex.mt_home.databinding.ItemTrainTestpaperItem21Binding
import com.drarenex.mt_home.databinding.ItemTrainTestpaperItem2Binding
import com.drarenex.mt_home.databinding.ItemTrainTitleBinding
import com.drarenex.mt_home.mvp.model.TrainTestPaperItemDTO
import com.drarenex.mt_home.mvp.model.TrainTestPaperMainDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerItemDTO

/**
 * 在线练习 问答list
 */
class TrainTestPaperAdapter(private val context: Context, private val dataList: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener is called; taps are dropped until then.
     */
    private var onAdapterListener: OnAdapterListener? = null

    //自定义接口
    interface OnAdapterListener {
        /**
         * Fired only for true/false question rows (type 0).
         */
        fun onItem1Click(position: Int)
        /**
         * Fired only for option rows; headings, answer lines and choice-question stems have no
         * click handler.
         */
        fun onItem2Click(position: Int)
    }

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent!!.getContext())

        // viewType is a layout id returned by getItemViewType, so it is compared directly with
        // R.layout ids.
        if (viewType == R.layout.item_train_testpaper_item1) {
            //判断题
            val binding = ItemTrainTestpaperItem1Binding.inflate(layoutInflater, parent!!, false)
            return Item1Holder(binding)
        } else if (viewType == R.layout.item_train_testpaper_item2) {
            //多选题 & 单选题
            val binding = ItemTrainTestpaperItem2Binding.inflate(layoutInflater, parent!!, false)
            // Choice-question stems use TitleHolder, not Item2Holder, which is kept for option
            // rows.
            return TitleHolder(binding)
        } else if (viewType == R.layout.item_train_answer) {
            val binding = ItemTrainAnswerBinding.inflate(layoutInflater, parent!!, false)
            return AnswerHolder(binding)
        } else if (viewType == R.layout.item_train_title) {
            val binding = ItemTrainTitleBinding.inflate(layoutInflater, parent!!, false)
            return Title1Holder(binding)
        } else {
            // This branch takes item_train_testpaper_item21 and also the 0 returned for
            // unrecognised elements.
            val binding = ItemTrainTestpaperItem21Binding.inflate(layoutInflater, parent!!, false)
            return Item2Holder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = dataList[position]

        // getItemViewType runs again here and gives the same id for the same element, so the casts
        // below match the holder created for it.
        val objType = getItemViewType(position)
        if (objType == R.layout.item_train_answer) {
            val text = obj as String
            holder as AnswerHolder
            holder.lblAnswer.text = text
            // The colour comes from a substring check: text containing 回答正确 (answered correctly)
            // is green, 回答错误 (answered wrongly) red, anything else blue. Because the correct check
            // runs first, a string containing both phrases turns green.
            if (text.indexOf("回答正确") >= 0) {
                holder.lblAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                )
            } else if (text.indexOf("回答错误") >= 0) {
                holder.lblAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
            } else {
                holder.lblAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_pressedColor
                    )
                )
            }
        } else if (objType == R.layout.item_train_title) {
            holder as Title1Holder
            val sss = obj as Int
            // 0, 1 and 2 head the true/false, single-choice and multiple-choice sections.
            when (sss) {
                0 -> holder.lblTitle3.text = "判断题"
                1 -> holder.lblTitle3.text = "单选题"
                2 -> holder.lblTitle3.text = "多选题"
            }
        } else if (objType == R.layout.item_train_testpaper_item1) {
            //判断题
            holder as Item1Holder
            if (obj is TrainTestPaperMainDTO) {
                // The score is appended in parentheses; e.g. title "Q" with score 5 shows "Q
                // (5分)".
                holder.lblTitle1.text = obj.title + " (" + obj.score + "分)"
                // For an editable question, selYesNo 0 means unanswered, 1 marked true and 2
                // marked false.
                if (obj.selYesNo == 0) {
                    holder.imgYesNO.setImageResource(R.drawable.icon_unsel2)
                }
                if (obj.selYesNo == 1) {
                    holder.imgYesNO.setImageResource(R.drawable.icon_true)
                }
                if (obj.selYesNo == 2) {
                    holder.imgYesNO.setImageResource(R.drawable.icon_false)
                }
            } else {
                obj as TrainUserTestPagerItemDTO
                holder.lblTitle1.text = obj.title + " (" + obj.score + "分)"
                // On the user's own answer sheet, aanswer "1" is true and "0" is false. Any other
                // value, null included, shows the unanswered image.
                if (obj.aanswer == "1") {
                    holder.imgYesNO.setImageResource(R.drawable.icon_true)
                } else if (obj.aanswer == "0") {
                    holder.imgYesNO.setImageResource(R.drawable.icon_false)
                } else {
                    holder.imgYesNO.setImageResource(R.drawable.icon_unsel2)
                }
            }

            // Only reports the position through onItem1Click; this adapter changes no data itself.
            holder.itemView.setOnClickListener {
                onAdapterListener?.onItem1Click(position)
            }
        } else if (objType == R.layout.item_train_testpaper_item2) {
            //多选题 & 单选题
            holder as TitleHolder
            // A choice question shows only its title and score here; its options are separate
            // TrainTestPaperItemDTO rows.
            if (obj is TrainTestPaperMainDTO) {
                holder.lblTitle2.text = obj.title + " (" + obj.score + "分)"
            } else {
                obj as TrainUserTestPagerItemDTO
                holder.lblTitle2.text = obj.title + " (" + obj.score + "分)"
            }
        } else if (objType == R.layout.item_train_testpaper_item21) {
            //多选题 & 单选题项
            obj as TrainTestPaperItemDTO
            holder as Item2Holder
            // Type 1 (single choice) and type 2 (multiple choice) use different icon pairs;
            // selYesNo 1 means the option is selected.
            if (obj.type == 1) {
                //单选
                if (obj.selYesNo == 0) {
                    holder.imgSel21.setImageResource(R.drawable.icon_unsel1)
                }
                if (obj.selYesNo == 1) {
                    holder.imgSel21.setImageResource(R.drawable.icon_sel1)
                }
            } else if (obj.type == 2) {
                //多选
                if (obj.selYesNo == 0) {
                    holder.imgSel21.setImageResource(R.drawable.icon_unsel2)
                }
                if (obj.selYesNo == 1) {
                    holder.imgSel21.setImageResource(R.drawable.icon_sel2)
                }
            }

            // orderIndex is 1-based and maps 1 to 4 onto letters A to D; e.g. orderIndex 3 with
            // optionText "x" shows "C  x".
            when (obj.orderIndex) {
                1 -> holder.lblTitle21.text = "A  " + obj.optionText
                2 -> holder.lblTitle21.text = "B  " + obj.optionText
                3 -> holder.lblTitle21.text = "C  " + obj.optionText
                4 -> holder.lblTitle21.text = "D  " + obj.optionText
            }

            // Option taps report their position through onItem2Click.
            holder.itemView.setOnClickListener {
                onAdapterListener?.onItem2Click(position)
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        val obj = dataList[position]
        // Strings and Ints are checked before the DTO classes, so plain answer lines and headings
        // are matched first.
        if (obj is String) {
            return R.layout.item_train_answer
        }
        if (obj is Int) {
            return R.layout.item_train_title
        }

        if (obj is TrainTestPaperMainDTO) {
            //判断题
            if (obj.type == 0) {
                return R.layout.item_train_testpaper_item1
            } else {
                return R.layout.item_train_testpaper_item2
            }
        } else if (obj is TrainTestPaperItemDTO) {
            //多选题 单选题 答案
            return R.layout.item_train_testpaper_item21
        } else if (obj is TrainUserTestPagerItemDTO) {
            if (obj.type == 0) {
                return R.layout.item_train_testpaper_item1
            } else {
                return R.layout.item_train_testpaper_item2
            }
        } else {
            // Unrecognised elements get 0, which onCreateViewHolder sends to its last branch and
            // which none of onBindViewHolder's branches match.
            return 0
        }
    }

    /**
     * Each holder keeps the views its layout binds; Title1Holder is the section heading and
     * TitleHolder the choice-question stem.
     */
    class Title1Holder(binding: ItemTrainTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle3 = binding.lblTitle3
    }

    class AnswerHolder(binding: ItemTrainAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblAnswer = binding.lblAnswer
    }

    class Item1Holder(binding: ItemTrainTestpaperItem1Binding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle1 = binding.lblTitle1
        val imgYesNO = binding.imgYesNO
    }

    class TitleHolder(binding: ItemTrainTestpaperItem2Binding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle2 = binding.lblTitle2
    }

    class Item2Holder(binding: ItemTrainTestpaperItem21Binding) : RecyclerView.ViewHolder(binding.root) {
        val imgSel21 = binding.imgSel21
        val lblTitle21 = binding.lblTitle21
    }
}
