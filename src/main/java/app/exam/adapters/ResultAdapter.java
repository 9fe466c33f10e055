package app.exam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.peldeto.onlineexam.R;

import java.util.List;

import exam.model.ResultItem;

public class ResultAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<ResultItem> items;

    public ResultAdapter(List<ResultItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultAdapter.ResultViewHolder resultViewHolder = (ResultAdapter.ResultViewHolder) holder;
        final ResultItem result = items.get(position);

        // Fields go to views whose names differ: subject into examName, date into userClassBook,
        // score into userSubjectBook, status into totalMarks, remarks into resultStatus. Keep this
        // mapping in step with the layout.
        resultViewHolder.examName.setText(result.subject);
        resultViewHolder.userClassBook.setText(result.date);
        resultViewHolder.userSubjectBook.setText(result.score);
        resultViewHolder.totalMarks.setText(result.status);
        resultViewHolder.resultStatus.setText(result.remarks);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {

        public TextView examName, userClassBook, userSubjectBook, totalMarks, resultStatus;

        public ResultViewHolder(View itemView) {
            super(itemView);

            examName = itemView.findViewById(R.id.exam_name);
            userClassBook = itemView.findViewById(R.id.user_class_book);
            userSubjectBook = itemView.findViewById(R.id.user_subject_book);
            totalMarks = itemView.findViewById(R.id.total_marks);
            resultStatus = itemView.findViewById(R.id.result_status);
        }
    }
}
