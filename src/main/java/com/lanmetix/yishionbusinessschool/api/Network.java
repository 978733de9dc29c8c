/*
 * Retrofit declaration of the app's HTTP API, where each method returns an RxJava Observable.
 * Every method except downloadNewApk names a path relative to the base URL set where the Retrofit
 * instance is built. Most calls POST a request bean serialized as the body. Calls typed
 * Observable<Message> get the reply converted to Message, while Observable<ResponseBody> calls
 * hand back the raw body for the caller to parse. The string constants hold the names of the
 * methods declared below; only addColleCount and getVersion have no constant.
 */
package com.lanmetix.yishionbusinessschool.api;

import com.lanmetix.yishionbusinessschool.bean.AddNote;
import com.lanmetix.yishionbusinessschool.bean.AddPlayTimes;
import com.lanmetix.yishionbusinessschool.bean.AddTask;
import com.lanmetix.yishionbusinessschool.bean.AdvertorialBean;
import com.lanmetix.yishionbusinessschool.bean.ChallengeBean;
import com.lanmetix.yishionbusinessschool.bean.ChallengeResult;
import com.lanmetix.yishionbusinessschool.bean.ChallengeResultInfo;
import com.lanmetix.yishionbusinessschool.bean.CollectCount;
import com.lanmetix.yishionbusinessschool.bean.CourseInfoBean;
import com.lanmetix.yishionbusinessschool.bean.DakaIspassBean;
import com.lanmetix.yishionbusinessschool.bean.DeleteNote;
import com.lanmetix.yishionbusinessschool.bean.FeedbackBean;
import com.lanmetix.yishionbusinessschool.bean.IsNoJoinMatch;
import com.lanmetix.yishionbusinessschool.bean.MesReplyBean;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.bean.MyTaskAllBean;
import com.lanmetix.yishionbusinessschool.bean.MyTaskAnswer;
import com.lanmetix.yishionbusinessschool.bean.RankBean;
import com.lanmetix.yishionbusinessschool.bean.RankingBean;
import com.lanmetix.yishionbusinessschool.bean.RankingFollow;
import com.lanmetix.yishionbusinessschool.bean.RegisterBean;
import com.lanmetix.yishionbusinessschool.bean.SearchBean;
import com.lanmetix.yishionbusinessschool.bean.ShouCang;
import com.lanmetix.yishionbusinessschool.bean.SubmitAnswerParameters;
import com.lanmetix.yishionbusinessschool.bean.SubmitDakaResultBean;
import com.lanmetix.yishionbusinessschool.bean.TaskAdoptBean;
import com.lanmetix.yishionbusinessschool.bean.TaskresponseBean;
import com.lanmetix.yishionbusinessschool.bean.UpdateAge;
import com.lanmetix.yishionbusinessschool.bean.UpdateEmailBean;
import com.lanmetix.yishionbusinessschool.bean.UpdateIDCard;
import com.lanmetix.yishionbusinessschool.bean.UpdateInfo;
import com.lanmetix.yishionbusinessschool.bean.UpdateNoteBean;
import com.lanmetix.yishionbusinessschool.bean.UpdatePhoneBean;
import com.lanmetix.yishionbusinessschool.bean.UpdatePsdBean;
import com.lanmetix.yishionbusinessschool.bean.UpdateSex;
import com.lanmetix.yishionbusinessschool.bean.User;
import com.lanmetix.yishionbusinessschool.bean.VoteBean;
import com.lanmetix.yishionbusinessschool.bean.WrongProblem;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 定义的网络请求接口
 */

public interface Network {

    /**
     * Each constant's value is the name of a method in this interface, even where the constant's
     * own identifier differs. For example, feedback holds "getFeedback" and mytask holds
     * "getMyPublishTaskList". Renaming a method therefore leaves its constant's string unmatched
     * until that is edited too.
     */
    String login = "login";
     String  getShouchang = "getShouchang";
    String  getAllCollect = "getAllCollect";
    String getChallenge = "getChallenge";
    String getWrongProblem = "getWrongProblem";
    String getProblemInfo = "getProblemInfo";
    String getChallengeResultProblemAndAnswer = "getChallengeResultProblemAndAnswer";
    String getChallengeResultInfo = "getChallengeResultInfo";
    String getChallengeResult = "getChallengeResult";
    String  getCollectList = "getCollectList";
    String  getCourseInfo = "getCourseInfo";
    String  getCollectCount = "getCollectCount";
    String  updateNote = "updateNote";
    String  deleteNote = "deleteNote";
    String  getNotesList = "getNotesList";
    /**
     * The identifier here is myReplyTask, but the value is the method name getMyReplyTask.
     */
    String  myReplyTask = "getMyReplyTask";
    String  getShoucangStatus = "getShoucangStatus";
    String  getMessage = "getMessage";
    String  addNote = "addNote";
    String  register = "register";
    String  submit = "submit";
    String  feedback = "getFeedback";
    String  mytask = "getMyPublishTaskList";
     String  res = "res";
     String  yesStudyCourse = "yesStudyCourse";
    String  noStudyCourse = "noStudyCourse";
    String  getFavorite = "getFavorite";
    String  updatePhone = "updatePhone";
    String  getExp = "getExp";
    String  updateEmail = "updateEmail";
    String  updateIDcard = "updateIDcard";
    String  updatePsd = "updatePsd";
    String  updateName = "updateName";
    String  updateAge = "updateAge";
    String  updateSex = "updateSex";
    String  myTaskAndAnswer = "getMyTaskInfoAndAnswer";
     String allitemanswer = "getAllItemAnswer";
     String getMyPublicAndMyAnswer = "getMyPublishAndMyReplyTask";
    String  dianzan = "dianzan";
    String  getMine = "getMine";
    String  addTask = "addTask";
    String  getMesReply = "getMesReply";
    String  getTaskPublishInfo = "getTaskPublishInfo";
    String  getTaskAdopt = "getTaskAdopt";
    String  getMyTaskresponse = "getMyTaskresponse";
    String  getTaskType = "getTaskType";
    String  getBigMenuInfo = "getBigMenuInfo";
    String  getBigSmallMenuInfo = "getBigSmallMenuInfo";
    String  getPlayRank = "getPlayRank";
    String  getPoints = "getPoints";
    String  getMyConvertible = "getMyConvertible";
    String getBatchInformation = "getBatchInformation";
    String getMatchProblem = "getMatchProblem";
    String submitAnswers = "submitAnswers";
    String getBCDesc = "getBCDesc";
    String getDakaStatus = "getDakaStatus";//获取打卡状态
    String clockQuestion = "clockQuestion";
    String getDakaResult = "getDakaResult";
    String getRankNo = "getRankNo";
    String getRankFollow = "getRankFollow";
    String cancelRankFollow = "cancelRankFollow";
    String concernStaus = "concernStaus";
    String getMyFollowUser = "getMyFollowUser";
    String getOccupationCover = "getOccupationCover";
    String getWatchTvTime = "getWatchTvTime";
    String getMyTaskAll = "getMyTaskAll";
    String getIsNoJoinMatch = "getIsNoJoinMatch";
    String getNeedPassSection = "getNeedPassSection";
    String getSectionRank = "getSectionRank";
    String getMessageNumber = "getMessageNumber";
    String addPlayTimes = "addPlayTimes";
    String getWrongProblemChallenge = "getWrongProblemChallenge";
    String getIsPassDaka = "getIsPassDaka";
    /**
     * The constant is named vote but holds the method name getVote.
     */
    String vote = "getVote";
    String getMyNOtes = "getMyNOtes";
    String getMyNotesDetail = "getMyNotesDetail";
    String getAdvertorial = "getAdvertorial";
    String downloadNewApk = "downloadNewApk";
    String getNoticeInfo = "getNoticeInfo";
    String getPassSituation = "getPassSituation";



    /**
     * Nothing is sent until the Observable is subscribed, and each new subscription sends the
     * request again. Because the return type is Message, the reply must convert into that bean; a
     * conversion failure arrives in onError, not onNext.
     */
    @POST("LoginUser")
    Observable<Message> login(@Body User user);

    /**
     * ShouCang is the body for getShouchang, getShoucangStatus, getPlayRank and addColleCount, so
     * one bean carries the fields for all four endpoints.
     */
    @POST("GetCollectStatus")
    Observable<ResponseBody> getShouchang(@Body ShouCang shouCang);
    @POST("GetArticleListI")
    Observable<ResponseBody> getAllCollect(@Body SearchBean searchBean);

    /**
     * getChallenge and getProblemInfo both post a ChallengeBean, so one built request can fetch a
     * paper's problems and its basic info.
     */
    @POST("GetTrainTestPaperProblemByTestPaperIdI")
    Observable<ResponseBody> getChallenge(@Body ChallengeBean challengeBean);

    /**
     * getWrongProblem, getChallengeResultProblemAndAnswer and getChallengeResultInfo all take a
     * ChallengeResultInfo, so one filled-in bean can drive all three result queries.
     */
    @POST("GetErrorTestResultProblemGradeByTestPaperIdI")
    Observable<ResponseBody> getWrongProblem(@Body ChallengeResultInfo challengeResultInfo);//查询错题正确答案和用户选择的答案。

    @POST("GetTestBasicByTestPaperIdI")
    Observable<ResponseBody> getProblemInfo(@Body ChallengeBean challengeBean);

    @POST("GetTestResultProblemGradeByTestPaperIdNewI")
    Observable<ResponseBody> getChallengeResultProblemAndAnswer(@Body  ChallengeResultInfo challengeResultInfo);//查询本次测试的题目和本次测试选择答案

    @POST("GetTestResultBasicI")
    Observable<ResponseBody> getChallengeResultInfo(@Body ChallengeResultInfo challengeResultInfo);//查询本次测试的成绩,考试时间等

    /**
     * Unlike the neighbouring result queries, this one converts the reply to Message rather than
     * returning the raw body.
     */
    @POST("IsTestPass")
    Observable<Message> getChallengeResult(@Body ChallengeResult challengeResult);//查询本次考试是否通过

    /**
     * CourseInfoBean is the body for getCollectList, getCourseInfo and getMyNotesDetail.
     */
    @POST("GetArticleListByUserName")
    Observable<ResponseBody> getCollectList(@Body CourseInfoBean courseInfoBean);//查询收藏的文章列表

    @POST("GetSectionInfoByUserName")
    Observable<ResponseBody> getCourseInfo(@Body CourseInfoBean courseInfoBean);//根据小节id, 查询小节名称, 及小节下面的文章信息 ;

    @POST("GetArticleByUserNameAndArticleId")
    Observable<ResponseBody> getCollectCount(@Body CollectCount collectCount);//查询是否收藏文章以及笔记的数量

    /**
     * The note write calls (updateNote, deleteNote, addNote) all return Message, while
     * getNotesList returns the raw body and reuses the CollectCount type from getCollectCount.
     */
    @POST("ModifyArticlNotes")
    Observable<Message> updateNote(@Body UpdateNoteBean updateNoteBean);

    @POST("DeleteArticlNotes")
    Observable<Message> deleteNote(@Body DeleteNote deleteNote);

    @POST("GetArticleNotesByUserName")
    Observable<ResponseBody> getNotesList(@Body CollectCount collectCount);

    /**
     * A bare User is the body for most per-user lookups in this interface, and the endpoint
     * decides which of its fields it reads.
     */
    @POST("GetMyReplyTaskByUserNameI")
    Observable<ResponseBody> getMyReplyTask(@Body User user);

    @POST("AddOrDelArticlCollectI")
    Observable<ResponseBody> getShoucangStatus(@Body ShouCang shouCang);

    @POST("GetMessageByUserNameI")
    Observable<ResponseBody> getMessage(@Body User user);

    @POST("AddArticlNotes")
    Observable<Message> addNote(@Body AddNote addNote);

    @POST("RegisterUser")
    Observable<Message> register(@Body RegisterBean registerBean);

    /**
     * Password recovery posts a User to GetPasswordByPhoneI and returns the raw body for the
     * caller to interpret.
     */
    @POST("GetPasswordByPhoneI")
    Observable<ResponseBody> submit(@Body User user);

    @POST("AddFeedbackI")
    Observable<Message> getFeedback(@Body FeedbackBean feedbackBean);

    @POST("GetMyTaskByUserNameI")
    Observable<ResponseBody> getMyPublishTaskList(@Body User user);

    /**
     * register and res both POST to RegisterUser, one with a RegisterBean and one with a User, so
     * the server receives whichever fields each bean serializes.
     */
    @POST("RegisterUser")
    Observable<Message> res(@Body User user);

    /**
     * yesStudyCourse and noStudyCourse differ only in path (GetPositionPassPic vs
     * GetPositionNotPassPic). Both take a User and return the raw body.
     */
    @POST("GetPositionPassPicByUserNameI")
    Observable<ResponseBody> yesStudyCourse(@Body User user);

    @POST("GetPositionNotPassPicByUserNameI")
    Observable<ResponseBody> noStudyCourse(@Body User user);

    @POST("GetCollectByUserName")
    Observable<ResponseBody> getFavorite(@Body User user);

    /**
     * Each profile update call (phone, email, ID card, password, name, age, sex) takes its own
     * bean type and returns Message.
     */
    @POST("UpdatePhoneI")
    Observable<Message> updatePhone(@Body UpdatePhoneBean updatePhoneBean);

    @POST("GetUserExperAndTimesByUserNameI")
    Observable<ResponseBody> getExp(@Body User user);


    @POST("UpdateEmailI")
    Observable<Message> updateEmail(@Body UpdateEmailBean updateEmailBean);

    @POST("UpdateIDCardI")
    Observable<Message> updateIDcard(@Body UpdateIDCard updateIDCard);

    @POST("UpdatePasswordI")
    Observable<Message> updatePsd(@Body UpdatePsdBean psdBean);

    @POST("UpdateRealNameI")
    Observable<Message> updateName(@Body UpdateInfo updateInfo);

    @POST("UpdateAgeI")
    Observable<Message> updateAge(@Body UpdateAge updateAge);

    @POST("UpdateSexI")
    Observable<Message> updateSex(@Body UpdateSex updateSex);

    /**
     * MyTaskAnswer is shared by getMyTaskInfoAndAnswer, getAllItemAnswer and
     * getMyPublishAndMyReplyTask.
     */
    @POST("GetMyTaskInfoByUserNameI")
    Observable<ResponseBody> getMyTaskInfoAndAnswer(@Body MyTaskAnswer myTaskAnswer);


    @POST("GetTaskInfoByTaskIdI")
    Observable<ResponseBody> getAllItemAnswer(@Body MyTaskAnswer myTaskAnswer);

    @POST("GetMyReplyTaskInfoByUserNameI")
    Observable<ResponseBody> getMyPublishAndMyReplyTask(@Body MyTaskAnswer myTaskAnswer);

    /**
     * RankingFollow is also the body for getRankFollow, cancelRankFollow, concernStaus,
     * getOccupationCover and getWatchTvTime.
     */
    @POST("AddRankingLikeI")
    Observable<Message> dianzan(@Body RankingFollow dianzan);

    @POST("GetUserBasicByUserNameI")
    Observable<ResponseBody> getMine(@Body User user);

    @POST("AddTaskI")
    Observable<Message> addTask(@Body AddTask addTask);

    /**
     * Although prefixed get, this posts a reply to AddMessageReplyI and returns Message.
     */
    @POST("AddMessageReplyI")
    Observable<Message> getMesReply(@Body MesReplyBean matchProblemBean);

    @POST("GetTaskUserInfoByUserNameI")
    Observable<ResponseBody> getTaskPublishInfo(@Body User user);

    @POST("UpdateReplyFlagI")
    Observable<Message> getTaskAdopt(@Body TaskAdoptBean taskAdoptBean);

    @POST("AddTaskReplyI")
    Observable<Message> getMyTaskresponse(@Body TaskresponseBean taskresponseBean);

    @POST("GetTaskTypeByUserNameI")
    Observable<ResponseBody> getTaskType(@Body User user);

    @POST("GetTypeMenuInfo")
    Observable<ResponseBody> getBigMenuInfo(@Body User user);

    @POST("GetTypeCourseSectionByUserNameI")
    Observable<ResponseBody> getBigSmallMenuInfo(@Body User user);

    @POST("GetTopArticlPlayNumByFlag")
    Observable<ResponseBody> getPlayRank(@Body ShouCang shouCang);

    @POST("GetConvertibleArticleByUserNameI")
    Observable<ResponseBody> getPoints(@Body User user);

    @POST("GetMyConvertibleArticleByUserNameI")
    Observable<ResponseBody> getMyConvertible(@Body User user);

    /**
     * The match calls take three different body types: a User for the batch list, an IsNoJoinMatch
     * (the same type as getIsNoJoinMatch) for a batch's problems, and a SubmitAnswerParameters for
     * the answers.
     */
    @POST("GetMatchBatch")
    Observable<ResponseBody> getBatchInformation(@Body User user);

    @POST("GetMatchProblem")
    Observable<ResponseBody> getMatchProblem(@Body IsNoJoinMatch user);

    /**
     * Submission returns the raw body, so the caller must parse the outcome itself.
     */
    @POST("AddMatchProblemResult")
    Observable<ResponseBody> submitAnswers(@Body SubmitAnswerParameters sumitdata);

    @POST("GetBCDescByUserNameI")
    Observable<ResponseBody> getBCDesc(@Body User user);

    /**
     * The punch-card calls split by body type. getDakaStatus and clockQuestion take a User and
     * return raw bodies, while getDakaResult and getIsPassDaka post their own beans and return
     * Message.
     */
    @POST("GetPunchCardStatusByUserNameI")
    Observable<ResponseBody> getDakaStatus(@Body User user);

    @POST("GetPunchCardProblemByUserNameI")
    Observable<ResponseBody> clockQuestion(@Body User user);

    @POST("AddPunchCardResultI")
    Observable<Message> getDakaResult(@Body SubmitDakaResultBean submitDakaResultBean);

    /**
     * Integral ranking uses RankingBean, while getSectionRank uses the separate RankBean type.
     */
    @POST("GetIntegralRankingByUserNameI")
    Observable<ResponseBody> getRankNo(@Body RankingBean rankingBean);

    /**
     * Follow and unfollow send the same RankingFollow type to different paths; both return
     * Message.
     */
    @POST("AddRankingConcernI")
    Observable<Message> getRankFollow(@Body RankingFollow rankingFollow);

    @POST("DelRankingConcernI")
    Observable<Message> cancelRankFollow(@Body RankingFollow rankingFollow);

    @POST("GetConcernStatusByUserNameI")
    Observable<ResponseBody> concernStaus(@Body RankingFollow rankingFollow);

    @POST("GetMyConcernByUserNameI")
    Observable<ResponseBody> getMyFollowUser(@Body User user);

    @POST("GetOccupationNumByToUserNameI")
    Observable<ResponseBody> getOccupationCover(@Body RankingFollow rankingFollow);

    @POST("GetPlayTimesByToUserNameI")
    Observable<ResponseBody> getWatchTvTime(@Body RankingFollow rankingFollow);

    @POST("GetTaskByTaskNameI")
    Observable<ResponseBody> getMyTaskAll(@Body MyTaskAllBean myTaskAllBean);

    @POST("IsNoJoinMatch")//        查询用户是否有没有参与的考试
    Observable<ResponseBody> getIsNoJoinMatch(@Body IsNoJoinMatch rankingFollow);

    @POST("GetNeedPassByUserNameI")
    Observable<ResponseBody> getNeedPassSection(@Body User user);

    @POST("GetTestPMNew")
    Observable<ResponseBody> getSectionRank(@Body RankBean rankBean);

    @POST("GetMessageNotReadByUserNameI")
    Observable<ResponseBody> getMessageNumber(@Body User user);

    /**
     * addPlayTimes returns the raw body. addColleCount posts a ShouCang to AddArticlPlayNum,
     * returns Message and has no name constant.
     */
    @POST("AddArticlPlayTimes")
    Observable<ResponseBody> addPlayTimes(@Body AddPlayTimes addPlayTimes);

    @POST("AddArticlPlayNum")
    Observable<Message> addColleCount(@Body ShouCang shouCang);

    /**
     * WrongProblem is used only by this call.
     */
    @POST("GetErrorTestPaperResultGradeByUserNameI")
    Observable<ResponseBody> getWrongProblemChallenge(@Body WrongProblem wrongProblem);

    @POST("PunchCardPassI")
    Observable<Message> getIsPassDaka(@Body DakaIspassBean dakaIspassBean);

    /**
     * The vote call posts a VoteBean and returns Message.
     */
    @POST("AddReplyLikeI")
    Observable<Message> getVote(@Body VoteBean voteBean);

    @POST("GetHaveNotesSectionByUserName")
    Observable<ResponseBody> getMyNOtes(@Body User user);

    /**
     * The detail call takes a CourseInfoBean, while getMyNOtes above takes a User.
     */
    @POST("GetHaveNotesArticlesByUserName")
    Observable<ResponseBody> getMyNotesDetail(@Body CourseInfoBean user);

    @POST("GetAdvertorialByUserNameI")
    Observable<ResponseBody> getAdvertorial(@Body AdvertorialBean user);

    @POST("GetBranchPassStaffListByUserNameI")
    Observable<ResponseBody> getPassSituation(@Body User user);

    @Streaming
    @GET
    Observable<ResponseBody> downloadNewApk(@Url String imgUrl);

    /**
     * The version check is a GET of a JSON file relative to the base URL. It returns the raw body
     * and has no name constant.
     */
    @GET("iphone/BusinessSchool/YSBusinessSchool.json")
    Observable<ResponseBody> getVersion();

    @POST("GetTrainNoticeInfo")
    Observable<ResponseBody> getNoticeInfo();
}
