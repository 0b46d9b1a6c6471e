/*
 * Shows a chat-style RecyclerView of ChatMessage items and picks one of three layouts from each
 * message's own type. The three layouts are an outgoing message with the user's avatar and name,
 * an incoming message with a nested list of suggested questions and a feedback entry, and an
 * incoming answer with useful and useless vote buttons. Messages are only appended, through
 * addData, which redraws the whole list and then fires the DataUpdateCallback. The Context
 * captured in onCreateViewHolder is shared by all holders for Glide, nested layout managers and
 * starting activities. Call setUserInfo before outgoing holders are created, because they read the
 * user fields only when constructed.
 */
package com.valrorio.app.component.qa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.qa.R;
import com.valrorio.app.component.qa.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageApt extends RecyclerView.Adapter {

    /**
     * Fired after every addData call, once the adapter already reports the new item count.
     */
    private DataUpdateCallback callback;
    /**
     * Receives the message after either vote button is clicked; both votes go through
     * onUsefulClicked, so the receiver must read getLiked to tell which one was chosen.
     */
    private UsefulClickedCallback clickedCallback;
    /**
     * Handed to every nested AutoQuestionApt built in FromViewHolder.bindView, so one listener
     * serves the suggested questions of every message.
     */
    private AutoQuestionApt.OnClickCallback questionCallback;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    private Context context;
    /**
     * Read only in the ToViewHolder constructor: changing it later does not update holders that
     * already exist.
     */
    private String userHead;
    private String userName;
    /**
     * Created lazily by addData; while null the list counts as empty.
     */
    private List<ChatMessage> messageList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on every holder creation, and all holders share this single field.
        context = parent.getContext();
        if (viewType == ChatMessage.TYPE_TO) {
            return new ToViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.qa_item_to_msg, parent, false));
        } else if (viewType == ChatMessage.TYPE_FROM_QUESTION) {
            return new FromViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.qa_item_from_msg_question, parent, false));
        } else if (viewType == ChatMessage.TYPE_FROM_ANSWER) {
            return new FromAnswerViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.qa_item_from_msg_answer, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType returning the same getType value, so the holder
        // class created always matches the message being bound; any other type is left unbound.
        ChatMessage message = messageList.get(position);
        if (message.getType() == ChatMessage.TYPE_TO) {
            ((ToViewHolder) holder).bindView(message);
        } else if (message.getType() == ChatMessage.TYPE_FROM_QUESTION) {
            ((FromViewHolder) holder).bindView(message);
        } else if (message.getType() == ChatMessage.TYPE_FROM_ANSWER) {
            ((FromAnswerViewHolder) holder).bindView(message);
        }
    }

    @Override
    public long getItemId(int position) {
        // Defers to the default, which gives RecyclerView.NO_ID because stable ids are not enabled
        // here.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the message's type constant itself, which links onCreateViewHolder to
        // onBindViewHolder.
        return messageList.get(position).getType();
    }

    /**
     * Appends to the end only. notifyDataSetChanged rebinds every visible row instead of animating
     * one insert.
     */
    public void addData(ChatMessage message) {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        messageList.add(message);
        notifyDataSetChanged();
        if (callback != null) {
            callback.onDataUpdated();
        }
    }

    public void setUserInfo(String userHead, String userName) {
        this.userHead = userHead;
        this.userName = userName;
    }

    public void setDataUpdateCallback(DataUpdateCallback callback) {
        this.callback = callback;
    }

    public void setUsefulClickedCallback(UsefulClickedCallback clickedCallback) {
        this.clickedCallback = clickedCallback;
    }

    public void setQuestionClickedCallback(AutoQuestionApt.OnClickCallback questionCallback) {
        this.questionCallback = questionCallback;
    }

    public interface DataUpdateCallback {
        void onDataUpdated();
    }

    public interface UsefulClickedCallback {
        void onUsefulClicked(ChatMessage message);
    }

    /**
     * Avatar and name are set once in the constructor and never in bindView, so a recycled holder
     * keeps the user info from when it was created.
     */
    class ToViewHolder extends RecyclerView.ViewHolder {

        private TextView mToMsg;
        private TextView mDateMsg;
        private ImageView mUserHead;
        private TextView mUserName;

        public ToViewHolder(@NonNull View view) {
            super(view);
            mDateMsg = view.findViewById(R.id.id_to_msg_date);
            mToMsg = view.findViewById(R.id.id_to_msg_info);
            mUserHead = view.findViewById(R.id.user_head_view);
            mUserName = view.findViewById(R.id.user_nick_name);
            // With no avatar URL, the image view keeps whatever its layout defines; otherwise
            // Glide loads it with options built from the mine_head drawable.
            if (userHead != null) {
                Glide.with(context).load(userHead).apply(Constants.defaultOptions(R.drawable.mine_head))
                        .into(mUserHead);
            }
            if (userName != null) {
                mUserName.setText(userName);
            }
        }

        public void bindView(ChatMessage message) {
            mToMsg.setText(message.getTitle());
            mDateMsg.setText(message.getDateString());
        }
    }

    class FromViewHolder extends RecyclerView.ViewHolder {

        private TextView mFromMsg;
        private TextView mDateMsg;
        private RecyclerView mQuestionList;
        private LinearLayout mLvPostQust;
        private LinearLayout mLvQustList;

        public FromViewHolder(@NonNull View view) {
            super(view);
            mDateMsg = view.findViewById(R.id.id_from_msg_date);
            mFromMsg = view.findViewById(R.id.from_msg_title);
            mQuestionList = view.findViewById(R.id.from_msg_question_list);
            mLvPostQust = view.findViewById(R.id.layout_post_question);
            mLvQustList = view.findViewById(R.id.ly_question_list);
        }

        public void bindView(ChatMessage message) {
            mFromMsg.setText(message.getTitle());
            mDateMsg.setText(message.getDateString());
            // With no suggested questions, both the list and the feedback entry are hidden; a
            // recycled holder can still carry an older click listener, but its view is gone.
            if (message.getQuestions() == null || message.getQuestions().size() == 0) {
                mLvQustList.setVisibility(View.GONE);
                mLvPostQust.setVisibility(View.GONE);
            } else if (message.getType() == ChatMessage.TYPE_FROM_QUESTION) {
                mLvQustList.setVisibility(View.VISIBLE);
                mLvPostQust.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are built on every bind, so the nested list
                // always shows this message's questions and not a recycled holder's earlier ones.
                AutoQuestionApt questionApt = new AutoQuestionApt();
                questionApt.setData(message.getQuestions());
                questionApt.setCallBackListener(questionCallback);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,
                        LinearLayoutManager.VERTICAL, false);
                mLayoutManager.generateDefaultLayoutParams();
                mQuestionList.setLayoutManager(mLayoutManager);
                mQuestionList.setAdapter(questionApt);
                // The click starts an implicit intent with action "com.valrorio.action.FEEDBACK"
                // from the adapter's stored context.
                mLvPostQust.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent("com.valrorio.action.FEEDBACK");
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Because holders are recycled, every branch in bindView resets visibility, icons and
     * clickability to match the vote state stored in the message.
     */
    class FromAnswerViewHolder extends RecyclerView.ViewHolder {

        private TextView mFromMsg;
        private TextView mAnswerMsg;
        private TextView mDateMsg;
        private LinearLayout mLvUseful;
        private LinearLayout mLvUseless;
        private ImageView mIvUseful;
        private ImageView mIvUseless;

        public FromAnswerViewHolder(@NonNull View view) {
            super(view);
            mDateMsg = view.findViewById(R.id.id_from_msg_date);
            mFromMsg = view.findViewById(R.id.from_msg_title);
            mAnswerMsg = view.findViewById(R.id.from_msg_answer);
            mLvUseful = view.findViewById(R.id.layout_useful);
            mLvUseless = view.findViewById(R.id.layout_useless);
            mIvUseful = view.findViewById(R.id.iv_useful);
            mIvUseless = view.findViewById(R.id.iv_useless);
        }

        public void bindView(ChatMessage message) {
            mFromMsg.setText(message.getTitle());
            mDateMsg.setText(message.getDateString());
            // Answer messages must carry a non-null answer object, since it is dereferenced
            // without a check.
            mAnswerMsg.setText(message.getAnswer().getAnswer());
            // Liked shows only the useful button, with its clicked icon and disabled; unliked
            // shows only the useless button the same way; any other value shows both unclicked and
            // clickable.
            if (message.getLiked() == ChatMessage.ANSWER_LIKED) {
                mIvUseful.setImageResource(R.drawable.useful_clicked);
                mLvUseful.setVisibility(View.VISIBLE);
                mLvUseful.setClickable(false);
                mLvUseless.setVisibility(View.GONE);
            } else if (message.getLiked() == ChatMessage.ANSWER_UNLIKED) {
                mIvUseless.setImageResource(R.drawable.useless_clicked);
                mLvUseless.setVisibility(View.VISIBLE);
                mLvUseless.setClickable(false);
                mLvUseful.setVisibility(View.GONE);
            } else {
                mIvUseful.setImageResource(R.drawable.useful_unclick);
                mIvUseless.setImageResource(R.drawable.useless_unclick);
                mLvUseful.setVisibility(View.VISIBLE);
                mLvUseful.setClickable(true);
                mLvUseless.setVisibility(View.VISIBLE);
                mLvUseless.setClickable(true);
            }

            // Listeners are rebound on each bind and capture this message. The vote is written
            // into the message itself, so a later rebind of the same row rebuilds the same state
            // through the branches above.
            mLvUseful.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeat clicks on an existing vote do nothing and do not fire the callback a
                    // second time.
                    if (message.getLiked() == ChatMessage.ANSWER_LIKED) {
                        return;
                    }
                    message.setLiked(ChatMessage.ANSWER_LIKED);
                    mIvUseful.setImageResource(R.drawable.useful_clicked);
                    mLvUseful.setClickable(false);
                    // The other button is hidden after a vote, so the UI offers no way to switch
                    // to the opposite vote.
                    mLvUseless.setVisibility(View.GONE);
                    if (clickedCallback != null) {
                        clickedCallback.onUsefulClicked(message);
                    }
                }
            });
            mLvUseless.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (message.getLiked() == ChatMessage.ANSWER_UNLIKED) {
                        return;
                    }
                    // Mirrors the useful handler with the unliked state, and it reports through
                    // the same onUsefulClicked callback.
                    message.setLiked(ChatMessage.ANSWER_UNLIKED);
                    mIvUseless.setImageResource(R.drawable.useless_clicked);
                    mLvUseless.setClickable(false);
                    mLvUseful.setVisibility(View.GONE);
                    if (clickedCallback != null) {
                        clickedCallback.onUsefulClicked(message);
                    }
                }
            });
        }
    }
}
