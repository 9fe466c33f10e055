/*
 * Pairs an exam's id, which Home sends to request that exam, with its name.
 */
package exam.model;

public class ExamItem {
	public String examId;
	public String examName;

	public ExamItem(String examId, String examName) {
		this.examId = examId;
		this.examName = examName;
	}
}
