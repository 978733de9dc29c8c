/*
 * The endpoints of the stand-in backend (see StandInServer), one case per path that the app
 * calls under MySchedule/MyScheduleService.svc/, plus the avatar upload. Each answer is computed
 * from the state in StandInServer.db and from the request; values are strings, and the texts are
 * the ones the app compares against.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers one request with one JSON element. call picks a case by the endpoint path and reads the
 * caller's fields from the request object. It reads and changes the shared tables in
 * StandInServer.db through the helpers at the bottom, and avatar handles the single binary upload.
 * Each table is a JsonArray of JsonObjects searched by linear scans, so a lookup yields the first
 * match in insertion order. Changes mutate those objects or arrays in place and are visible to the
 * next call. Whether a test, article or section is passed is worked out again from the stored
 * attempts, views and plays on every request.
 */
final class Api {
    private Api() {
    }

    static JsonElement call(String path, JsonElement body) {
        // A missing body, or a JSON array such as the paper submission, gives an empty object
        // here, so every s(q, ...) below reads "" instead of failing.
        JsonObject q = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String me = s(q, "UserName");
        // The caller's user row and the article named by ArticleId are looked up for every path.
        // Either is null when absent, and each case that needs one checks it itself.
        JsonObject u = row("users", "UserName", me);
        JsonObject a = row("articles", "ArticleId", s(q, "ArticleId"));
        switch (path) {
            // ---- users
            case "LoginUser":
                // An unknown user is reported before any password is compared. The password check
                // is plain string equality against the stored value.
                return msg(u == null ? "用户不存在" : s(u, "Password").equals(s(q, "Password")) ? "登录成功" : "密码错误");
            case "RegisterUser":
                // Blank name or password is rejected before the duplicate check, so an empty name
                // never reaches the users table.
                if (me.isEmpty() || s(q, "Password").isEmpty()) {
                    return msg("用户名和密码不能为空");
                }
                if (u != null) {
                    return msg("该用户已存在");
                }
                // The request object itself becomes the new user row, so other fields the client
                // sent are kept as user fields. Only VerifyCode is dropped, experience starts at
                // "0", and the picture starts empty.
                q.remove("VerifyCode");
                q.addProperty("Exper", "0");
                q.addProperty("Pic", "");
                t("users").add(q);
                return msg("注册成功");
            case "GetPasswordByPhoneI": {
                // The phone number arrives in the UserName field and is matched against each
                // user's Phone. The first user with that phone is the one answered.
                JsonObject f = row("users", "Phone", me);
                return arr(f == null ? o("PasswordStatus", "该手机号未注册", "Password", "")
                        : o("PasswordStatus", "找回密码成功", "Password", s(f, "Password")));
            }
            case "UpdatePasswordI":
                // The old password is checked before the new one's length, so a wrong old password
                // is reported even when the new one is also too short. The new one needs at least
                // 6 characters.
                if (u == null || !s(u, "Password").equals(s(q, "Password"))) {
                    return msg("原密码错误");
                }
                if (s(q, "NewPassword").length() < 6) {
                    return msg("新密码不能少于6位");
                }
                u.addProperty("Password", s(q, "NewPassword"));
                return msg("修改密码成功");
            case "UpdatePhoneI":
                // Only the phone change asks for the password. The other profile fields go
                // straight to update.
                if (u == null || !s(u, "Password").equals(s(q, "Password"))) {
                    return msg("密码错误");
                }
                return update(u, q, "Phone", "修改手机号成功");
            case "UpdateEmailI":
                return update(u, q, "Email", "修改邮箱成功");
            case "UpdateIDCardI":
                return update(u, q, "IDCard", "修改身份证号成功");
            case "UpdateRealNameI":
                return update(u, q, "RealName", "修改姓名成功");
            case "UpdateAgeI":
                return update(u, q, "Age", "修改年龄成功");
            case "UpdateSexI":
                return update(u, q, "Sex", "修改性别成功");
            case "GetUserBasicByUserNameI":
                return u == null ? new JsonArray() : arr(o("RealName", s(u, "RealName"), "Sex", s(u, "Sex"), "Age", s(u, "Age"),
                        "Phone", s(u, "Phone"), "Email", s(u, "Email"), "IDCard", s(u, "IDCard"), "PicPath", url(s(u, "Pic"))));
            case "GetUserExperAndTimesByUserNameI": {
                if (u == null) {
                    return new JsonArray();
                }
                // This assumes the levels table is in ascending Exper order. role becomes the last
                // level at or below exp, and next becomes the first level above it. For example,
                // levels at 0, 100 and 300 with exp 150 give the role of the 100 level and next
                // 300. Above the top level, next stays at exp.
                int exp = n(u, "Exper");
                String role = "";
                int next = exp;
                for (JsonObject l : rows("levels")) {
                    if (n(l, "Exper") <= exp) {
                        role = s(l, "RoleName");
                    } else {
                        next = n(l, "Exper");
                        break;
                    }
                }
                // PlayTimes are milliseconds. The day total is reported in whole minutes and the
                // overall total in hours with one decimal. For example, plays of 1,800,000 ms
                // yesterday and 3,600,000 ms today give DayPlayTimes 60 and AllPlayTimes "1.5".
                long today = 0;
                long all = 0;
                for (JsonObject p : rows("plays", "UserName", me)) {
                    all += ms(p);
                    today += within(p, 0) ? ms(p) : 0;
                }
                return arr(o("RoleName", role, "Exper", exp, "NextExper", next, "DayPlayTimes", today / 60000,
                        "AllPlayTimes", String.format(Locale.ROOT, "%.1f", all / 3600000.0), "PicPath", url(s(u, "Pic"))));
            }
            case "GetBCDescByUserNameI":
                return u == null ? new JsonArray() : arr(o("BCDesc", s(u, "BCDesc")));
            case "GetTaskUserInfoByUserNameI":
                return u == null ? new JsonArray() : arr(o("BCDesc", s(u, "BCDesc"), "BranchId", s(u, "BranchId"), "RealName", s(u, "RealName")));

            // ---- catalogue
            case "GetTypeMenuInfo": {
                JsonArray r = new JsonArray();
                for (JsonObject ty : rows("types")) {
                    r.add(o("TypeId", s(ty, "TypeId"), "TypeName", s(ty, "TypeName"), "IsVerify", s(ty, "IsVerify"), "PicPath", url(s(ty, "Pic"))));
                }
                return r;
            }
            case "GetTypeCourseSectionByUserNameI": {
                JsonArray r = new JsonArray();
                // Builds the whole catalogue nested as types, courses and sections. CSAName
                // repeats the course or section name, the key that section papers use.
                for (JsonObject ty : rows("types")) {
                    JsonArray courses = new JsonArray();
                    for (JsonObject c : rows("courses", "TypeId", s(ty, "TypeId"))) {
                        JsonArray secs = new JsonArray();
                        for (JsonObject sec : rows("sections", "CourseId", s(c, "CourseId"))) {
                            secs.add(o("SectionId", s(sec, "SectionId"), "SectionName", s(sec, "SectionName"),
                                    "CSAName", s(sec, "SectionName"), "PicPath", url(s(sec, "Pic"))));
                        }
                        courses.add(o("CourseId", s(c, "CourseId"), "CourseName", s(c, "CourseName"), "CourseAbout", s(c, "CourseAbout"),
                                "CSAName", s(c, "CourseName"), "PicPath", url(s(c, "Pic")), "SectionList", secs));
                    }
                    r.add(o("TypeId", s(ty, "TypeId"), "TypeName", s(ty, "TypeName"), "IsVerify", s(ty, "IsVerify"), "CourseList", courses));
                }
                return r;
            }
            case "GetSectionInfoByUserName": {
                // HasProblem looks for a type "2" paper keyed by the section's name, while
                // articles use type "3" papers keyed by ArticleId.
                JsonObject sec = row("sections", "SectionName", s(q, "SectionName"));
                if (sec == null) {
                    return new JsonArray();
                }
                return arr(o("PicPath", url(s(sec, "Pic")), "SectionName", s(sec, "SectionName"), "ArticleNum", articles(sec).size(),
                        "SectionAbout", s(sec, "SectionAbout"), "CourseName", s(row("courses", "CourseId", s(sec, "CourseId")), "CourseName"),
                        "HasProblem", paper("2", s(sec, "SectionName")) == null ? "没题" : "有题"));
            }
            case "GetArticleListByUserName": {
                JsonArray r = new JsonArray();
                // Articles come out in ArticleRow order, and each one's pass text comes from
                // passed for the caller.
                for (JsonObject x : articles(row("sections", "SectionName", s(q, "SectionName")))) {
                    r.add(o("ArticleId", s(x, "ArticleId"), "ArticleName", s(x, "ArticleName"), "ArticleRow", s(x, "ArticleRow"),
                            "IsNotPass", passed(me, x) ? "已通过" : "没通过"));
                }
                return r;
            }
            case "GetArticleByUserNameAndArticleId":
                // CollectNum and PlayNum count rows in the collects and views tables, so every
                // AddArticlPlayNum call raises PlayNum by one.
                return a == null ? new JsonArray() : arr(o("IsNotPass", passed(me, a) ? "已通过" : "没通过",
                        "CollectNum", rows("collects", "ArticleId", s(a, "ArticleId")).size(),
                        "PlayNum", rows("views", "ArticleId", s(a, "ArticleId")).size(), "FilePath", url(s(a, "File")),
                        "HasProblem", paper("3", s(a, "ArticleId")) == null ? "没题" : "有题"));
            case "GetArticleListI": {
                JsonArray r = new JsonArray();
                for (JsonObject x : rows("articles")) {
                    // This is a substring match, so an empty or absent ArticleName returns every
                    // article.
                    if (s(x, "ArticleName").contains(s(q, "ArticleName"))) {
                        r.add(o("ArticleId", s(x, "ArticleId"), "ArticleName", s(x, "ArticleName"), "RowNum", s(x, "ArticleRow")));
                    }
                }
                return r;
            }
            case "GetTopArticlPlayNumByFlag": {
                // Flag "1" to "4" map to 0, 2, 6 and 29 days back, i.e. today, the last 3, 7 or 30
                // days. An unknown flag gives index -1, which is raised to 0 and so means today
                // only.
                int days = Arrays.asList("1", "2", "3", "4").indexOf(s(q, "Flag"));
                days = new int[] {0, 2, 6, 29}[Math.max(days, 0)];
                Map<String, Integer> count = new LinkedHashMap<>();
                for (JsonObject v : rows("views")) {
                    if (within(v, days)) {
                        count.merge(s(v, "ArticleId"), 1, Integer::sum);
                    }
                }
                List<String> ids = new ArrayList<>(count.keySet());
                // Views are counted per article, then sorted by count descending and cut to the
                // first ten. List.sort is stable, so articles with equal counts keep the order of
                // their first counted view.
                ids.sort(Comparator.comparing(count::get).reversed());
                JsonArray r = new JsonArray();
                for (String id : ids.subList(0, Math.min(10, ids.size()))) {
                    r.add(o("ArticleId", id, "ArticleName", s(row("articles", "ArticleId", id), "ArticleName"), "TotalPlayNum", count.get(id)));
                }
                return r;
            }
            case "GetConvertibleArticleByUserNameI":
            case "GetMyConvertibleArticleByUserNameI": {
                JsonArray r = new JsonArray();
                // The GetMy path lists articles the caller has an exchanges row for. The other
                // path lists every article with a non-empty Points value, whether owned or not.
                boolean mine = path.startsWith("GetMy");
                for (JsonObject x : rows("articles")) {
                    boolean owned = row("exchanges", "UserName", me, "ArticleId", s(x, "ArticleId")) != null;
                    if (mine ? owned : !s(x, "Points").isEmpty()) {
                        r.add(o("ArticleId", s(x, "ArticleId"), "ArticleName", s(x, "ArticleName"), "ArticleNum", s(x, "ArticleRow"), "PicPath", url(s(x, "Pic"))));
                    }
                }
                return r;
            }
            case "AddArticlPlayNum":
                // Each call adds a view row with no de-duplication. Views also make an article
                // without a test count as passed.
                if (a == null || u == null) {
                    return msg("文章或用户不存在");
                }
                add("views", "UserName", me, "ArticleId", s(a, "ArticleId"), "CreateDate", now());
                return msg("增加播放次数成功");
            case "AddArticlPlayTimes":
                // PlayTimes must be all digits so that ms can parse it later. The sums elsewhere
                // read it as milliseconds.
                if (a == null || u == null || !s(q, "PlayTimes").matches("\\d+")) {
                    return msg("参数错误");
                }
                add("plays", "UserName", me, "ArticleId", s(a, "ArticleId"), "PlayTimes", s(q, "PlayTimes"), "CreateDate", now());
                return msg("新增播放时长成功");

            // ---- favourites
            case "GetCollectStatus":
                return arr(o("CollectStatus", row("collects", "UserName", me, "ArticleId", s(q, "ArticleId")) == null ? "未收藏" : "已经收藏"));
            case "AddOrDelArticlCollectI": {
                // Flag "0" adds the favourite and any other value removes it. The returned
                // CollectNum is counted after the change, using the request's ArticleId.
                JsonObject c = row("collects", "UserName", me, "ArticleId", s(q, "ArticleId"));
                String status;
                if (a == null || u == null) {
                    status = "文章或用户不存在";
                } else if (s(q, "Flag").equals("0")) {
                    status = c != null ? "已经收藏过了" : "添加收藏成功";
                    if (c == null) {
                        add("collects", "UserName", me, "ArticleId", s(a, "ArticleId"), "CreateDate", now());
                    }
                } else {
                    status = c == null ? "还没有收藏" : "取消收藏成功";
                    t("collects").remove(c);
                }
                return arr(o("CollectNum", rows("collects", "ArticleId", s(q, "ArticleId")).size(), "CollectStatus", status));
            }
            case "GetCollectByUserName": {
                JsonArray r = new JsonArray();
                // Each favourite is joined to its article and that article's section. CreateDate
                // is the time of favouriting, not the article's.
                for (JsonObject c : rows("collects", "UserName", me)) {
                    JsonObject x = row("articles", "ArticleId", s(c, "ArticleId"));
                    r.add(o("SectionName", s(row("sections", "SectionId", s(x, "SectionId")), "SectionName"), "PicPath", url(s(x, "Pic")),
                            "ArticleName", s(x, "ArticleName"), "ArticleRow", s(x, "ArticleRow"), "ArticleId", s(x, "ArticleId"), "CreateDate", s(c, "CreateDate")));
                }
                return r;
            }

            // ---- notes
            case "GetArticleNotesByUserName": {
                JsonArray r = new JsonArray();
                // The notes returned are only the caller's, for the one article.
                for (JsonObject x : rows("notes", "UserName", me, "ArticleId", s(q, "ArticleId"))) {
                    r.add(note(x));
                }
                return r;
            }
            case "AddArticlNotes":
                if (a == null || u == null) {
                    return msg("文章或用户不存在");
                }
                // Blank content is rejected after trimming, but the text is stored untrimmed.
                if (s(q, "NotesContent").trim().isEmpty()) {
                    return msg("笔记内容不能为空");
                }
                add("notes", "NotesId", nextId("notes", "NotesId"), "ArticleId", s(a, "ArticleId"), "UserName", me,
                        "NotesContent", s(q, "NotesContent"), "CreateDate", now());
                return msg("添加笔记成功");
            case "ModifyArticlNotes":
            case "DeleteArticlNotes": {
                // Modify and Delete share this lookup by NotesId. Deleting needs no content, while
                // modifying rejects blank content and moves the note's CreateDate to now.
                JsonObject x = row("notes", "NotesId", s(q, "NotesId"));
                if (x == null) {
                    return msg("笔记不存在");
                }
                if (path.startsWith("Delete")) {
                    t("notes").remove(x);
                    return msg("删除笔记成功");
                }
                if (s(q, "NotesContent").trim().isEmpty()) {
                    return msg("笔记内容不能为空");
                }
                x.addProperty("NotesContent", s(q, "NotesContent"));
                x.addProperty("CreateDate", now());
                return msg("修改笔记成功");
            }
            case "GetHaveNotesSectionByUserName": {
                JsonArray r = new JsonArray();
                for (JsonObject sec : rows("sections")) {
                    // The latest note date is chosen by string comparison. This works because now
                    // writes fixed-width "yyyy-MM-dd HH:mm" text. A section whose articles have no
                    // notes from the caller keeps "" and is left out.
                    String last = "";
                    for (JsonObject x : articles(sec)) {
                        for (JsonObject nt : rows("notes", "UserName", me, "ArticleId", s(x, "ArticleId"))) {
                            last = s(nt, "CreateDate").compareTo(last) > 0 ? s(nt, "CreateDate") : last;
                        }
                    }
                    if (!last.isEmpty()) {
                        r.add(o("SectionName", s(sec, "SectionName"), "PicPath", url(s(sec, "Pic")), "CreateDate", last));
                    }
                }
                return r;
            }
            case "GetHaveNotesArticlesByUserName": {
                JsonArray r = new JsonArray();
                // Lists only the articles of the named section that have notes from the caller.
                // Each carries its notes, their count and the newest note date.
                for (JsonObject x : articles(row("sections", "SectionName", s(q, "SectionName")))) {
                    JsonArray list = new JsonArray();
                    String last = "";
                    for (JsonObject nt : rows("notes", "UserName", me, "ArticleId", s(x, "ArticleId"))) {
                        list.add(note(nt));
                        last = s(nt, "CreateDate").compareTo(last) > 0 ? s(nt, "CreateDate") : last;
                    }
                    if (list.size() > 0) {
                        r.add(o("ArticleId", s(x, "ArticleId"), "ArticleName", s(x, "ArticleName"), "ArticleNum", s(x, "ArticleRow"),
                                "ArticleNotesNum", list.size(), "CreateDate", last, "ArticleNotesList", list));
                    }
                }
                return r;
            }

            // ---- tests of a section (CSAType 2) or an article (3)
            case "GetTestBasicByTestPaperIdI": {
                // DoCount is the number of the next attempt, the highest stored DoCount plus one.
                // Attempts 1 and 2 give 3, and a first try gives 1.
                JsonObject p = paper(s(q, "CSAType"), s(q, "TestPaperId"));
                return p == null ? new JsonArray() : arr(o("PassPercent", s(p, "PassPercent"), "ProblemCount", rows(p, "Problems").size(),
                        "AnswerTime", s(p, "AnswerTime"), "DoCount", doCount(me, p) + 1));
            }
            case "GetTrainTestPaperProblemByTestPaperIdI": {
                JsonObject p = paper(s(q, "CSAType"), s(q, "TestPaperId"));
                JsonArray r = new JsonArray();
                // For an unknown paper, rows(null, ...) gives an empty list, so the answer is an
                // empty array. RowNo counts from 1, and no answers are marked Checked.
                List<JsonObject> ps = rows(p, "Problems");
                for (int i = 0; i < ps.size(); i++) {
                    r.add(problem(ps.get(i), i + 1, null));
                }
                return r;
            }
            case "AddTrainTestPaperResultI":
                // The raw body goes through because this request is an array of answer objects,
                // which q cannot hold.
                return submitPaper(body);
            case "GetTestResultBasicI": {
                // The paper is named by TestPaperId here and by CSAName in IsTestPass. Either way
                // it is matched against the stored attempt's CSAName, and the paper is then found
                // from the attempt.
                JsonObject at = attempt(me, s(q, "CSAType"), s(q, "TestPaperId"), s(q, "DoCount"));
                if (at == null) {
                    return new JsonArray();
                }
                JsonObject p = paper(s(at, "CSAType"), s(at, "CSAName"));
                // Expe is computed again here rather than stored. It is the grade only for the
                // caller's first passing attempt at this paper.
                return arr(o("ProblemNum", rows(p, "Problems").size(), "RightProblemNum", right(p, at).size(), "DoTimes", s(at, "DoTimes"),
                        "Expe", expe(p, at), "SumGrade", grade(p, at)));
            }
            case "IsTestPass": {
                JsonObject at = attempt(me, s(q, "CSAType"), s(q, "CSAName"), s(q, "DoCount"));
                return msg(at == null ? "没有找到本次测试的记录" : pass(paper(s(at, "CSAType"), s(at, "CSAName")), at)
                        ? "您通过测试啦！" : "很遗憾，没有通过测试，继续加油");
            }
            case "GetTestResultProblemGradeByTestPaperIdNewI":
            case "GetErrorTestResultProblemGradeByTestPaperIdI": {
                JsonObject at = attempt(me, s(q, "CSAType"), s(q, "TestPaperId"), s(q, "DoCount"));
                JsonArray r = new JsonArray();
                if (at != null) {
                    JsonObject p = paper(s(at, "CSAType"), s(at, "CSAName"));
                    Set<String> right = right(p, at);
                    List<JsonObject> ps = rows(p, "Problems");
                    for (int i = 0; i < ps.size(); i++) {
                        boolean ok = right.contains(s(ps.get(i), "ProblemNo"));
                        // The NewI path lists every problem, while the error path lists only wrong
                        // ones. Grade becomes "1" or "0" for right or wrong, and each answer's
                        // Checked shows what was chosen.
                        if (!ok || path.contains("NewI")) {
                            JsonObject x = problem(ps.get(i), i + 1, chosen(at, ps.get(i)));
                            x.addProperty("Grade", ok ? "1" : "0");
                            r.add(x);
                        }
                    }
                }
                return r;
            }
            case "GetErrorTestPaperResultGradeByUserNameI": {
                JsonArray r = new JsonArray();
                // TestTypeId is matched against the attempt's CSAType, so "2" lists section tests
                // and "3" lists article tests. Only attempts with at least one wrong answer
                // appear.
                for (JsonObject at : rows("attempts", "UserName", me, "CSAType", s(q, "TestTypeId"))) {
                    JsonObject p = paper(s(at, "CSAType"), s(at, "CSAName"));
                    int wrong = rows(p, "Problems").size() - right(p, at).size();
                    if (wrong > 0) {
                        // Article papers are named by ArticleId, so the title shows the article's
                        // name instead. Section papers already carry the section name.
                        String title = s(at, "CSAType").equals("3") ? s(row("articles", "ArticleId", s(at, "CSAName")), "ArticleName") : s(at, "CSAName");
                        r.add(o("CSAName", s(at, "CSAName"), "DoCount", s(at, "DoCount"),
                                "TestInfo", title + " 第" + s(at, "DoCount") + "次测试 答错" + wrong + "题"));
                    }
                }
                return r;
            }
            case "GetTestPMNew": {
                JsonObject p = paper(s(q, "CSAType"), s(q, "CSAName"));
                // Keeps one attempt per user: the higher grade, or at equal grade the shorter
                // DoTimes. The first such attempt found wins a full tie.
                Map<String, JsonObject> best = new LinkedHashMap<>();
                for (JsonObject at : rows("attempts", "CSAType", s(p, "CSAType"), "CSAName", s(p, "CSAName"))) {
                    JsonObject b = best.get(s(at, "UserName"));
                    if (b == null || grade(p, at) > grade(p, b) || grade(p, at) == grade(p, b) && n(at, "DoTimes") < n(b, "DoTimes")) {
                        best.put(s(at, "UserName"), at);
                    }
                }
                List<JsonObject> list = new ArrayList<>(best.values());
                // Ranks by grade descending, then by time ascending. RowNo is the array size
                // before the add plus one, so ranks run 1, 2, 3 in sorted order.
                list.sort(Comparator.comparing((JsonObject at) -> -grade(p, at)).thenComparing(at -> n(at, "DoTimes")));
                JsonArray r = new JsonArray();
                for (JsonObject at : list) {
                    r.add(o("RowNo", r.size() + 1, "UserName", s(at, "UserName"), "PicPath", url(s(row("users", "UserName", s(at, "UserName")), "Pic")),
                            "SumGrade", grade(p, at), "DoTimes", s(at, "DoTimes")));
                }
                return r;
            }

            // ---- daily check-in
            case "GetPunchCardStatusByUserNameI":
                // DoCount is the next try number, the highest check-in try so far plus one.
                return arr(o("PunchCardStatus", punched(me) ? "已打卡" : "未打卡", "DoCount", punchCount(me) + 1));
            case "GetPunchCardProblemByUserNameI": {
                // one question a try, the next one after each failed try
                List<JsonObject> ps = rows("punchProblems");
                // Each failed try raises the highest DoCount, so the next question is picked
                // round-robin. For example, 3 questions with DoCount 4 so far give the question at
                // index 1.
                return ps.isEmpty() ? new JsonArray() : arr(problem(ps.get(punchCount(me) % ps.size()), 1, null));
            }
            case "AddPunchCardResultI":
                // Results are refused once today's check-in has passed, and for question numbers
                // outside punchProblems. Answers are only stored here; PunchCardPassI grades them.
                if (u == null || punched(me)) {
                    return msg(u == null ? "用户不存在" : "今天已经打过卡了");
                }
                if (row("punchProblems", "ProblemNo", s(q, "ProblemNo")) == null) {
                    return msg("题目不存在");
                }
                add("punchResults", "UserName", me, "ProblemNo", s(q, "ProblemNo"), "AnswerNo", s(q, "AnswerNo"),
                        "DoCount", s(q, "DoCount"), "CreateDate", now());
                return msg("提交打卡挑战结果成功");
            case "PunchCardPassI": {
                if (u == null || punched(me)) {
                    return msg(u == null ? "用户不存在" : "今天已经打过卡了");
                }
                // Every stored result of that try must match the right answers exactly, and a try
                // with no results fails. Passing records today's check-in and adds 10 experience.
                List<JsonObject> rs = rows("punchResults", "UserName", me, "DoCount", s(q, "DoCount"));
                boolean ok = !rs.isEmpty();
                for (JsonObject x : rs) {
                    ok &= rights(row("punchProblems", "ProblemNo", s(x, "ProblemNo"))).equals(split(s(x, "AnswerNo")));
                }
                if (!ok) {
                    return msg("打卡挑战未通过");
                }
                add("punches", "UserName", me, "DoCount", s(q, "DoCount"), "CreateDate", now());
                u.addProperty("Exper", String.valueOf(n(u, "Exper") + 10));
                return msg("打卡挑战通过");
            }

            // ---- match
            case "GetMatchBatch": {
                JsonArray r = new JsonArray();
                for (JsonObject b : rows("batches")) {
                    r.add(o("MatchBatchId", s(b, "MatchBatchId"), "MatchBatchName", s(b, "MatchBatchName"), "MatchStartDate", s(b, "MatchStartDate"),
                            "MatchEndDate", s(b, "MatchEndDate"), "ProlemNum", rows(b, "Problems").size()));
                }
                return r;
            }
            case "IsNoJoinMatch": {
                JsonObject b = row("batches", "MatchBatchId", s(q, "MatchBatchId"));
                String today = LocalDate.now().toString();
                // Dates compare as strings, which orders them by date only when batches store the
                // same yyyy-MM-dd form that LocalDate.toString writes. Start and end days count as
                // open. A batch whose problems are all answered reports finished even while it is
                // still open.
                return arr(o("JoinMatchStatus", b == null ? "闯关不存在" : today.compareTo(s(b, "MatchStartDate")) < 0 ? "闯关还没有开始"
                        : today.compareTo(s(b, "MatchEndDate")) > 0 ? "闯关已经结束" : nextMatch(me, b) == null ? "您已完成本次闯关" : "可以参加闯关"));
            }
            case "GetMatchProblem": {
                JsonObject b = row("batches", "MatchBatchId", s(q, "MatchBatchId"));
                JsonObject p = b == null ? null : nextMatch(me, b);
                // RowNo is the problem's 1-based position within the batch.
                return p == null ? new JsonArray() : arr(problem(p, rows(b, "Problems").indexOf(p) + 1, null));
            }
            case "AddMatchProblemResult": {
                JsonObject b = row("batches", "MatchBatchId", s(q, "MatchBatchId"));
                // The problem must belong to the batch, and each problem can be answered once per
                // user. The answer is recorded without grading.
                if (b == null || u == null || rows(b.getAsJsonArray("Problems"), "ProblemNo", s(q, "ProblemNo")).isEmpty()) {
                    return msg("题目不存在");
                }
                if (row("matchResults", "UserName", me, "MatchBatchId", s(b, "MatchBatchId"), "ProblemNo", s(q, "ProblemNo")) != null) {
                    return msg("该题已经作答");
                }
                add("matchResults", "UserName", me, "MatchBatchId", s(b, "MatchBatchId"), "ProblemNo", s(q, "ProblemNo"),
                        "RowNo", s(q, "RowNo"), "AnswerNo", s(q, "AnswerNo"));
                // The message depends on whether any of the batch's problems is still unanswered
                // after this one.
                return msg(nextMatch(me, b) == null ? "完成所有答题,结束闯关" : "继续闯关");
            }

            // ---- ranking and follows
            case "GetIntegralRankingByUserNameI": {
                if (u == null) {
                    return new JsonArray();
                }
                // Type "1" limits the ranking to the caller's own office (BCDesc). Any other Type
                // ranks every user.
                List<JsonObject> pool = rank(s(q, "Type").equals("1") ? s(u, "BCDesc") : null);
                // The first row is the caller at their own rank. The rest list the pool in order,
                // and r.size() after the caller's row numbers them 1, 2, 3 and so on.
                JsonArray r = arr(rankRow(me, u, pool.indexOf(u) + 1));
                for (JsonObject x : pool) {
                    r.add(rankRow(me, x, r.size()));
                }
                return r;
            }
            case "GetMyConcernByUserNameI": {
                JsonArray r = new JsonArray();
                List<JsonObject> pool = rank(null);
                // Each followed user is shown with their rank among all users.
                for (JsonObject f : rows("follows", "UserName", me)) {
                    JsonObject x = row("users", "UserName", s(f, "ToUserName"));
                    r.add(rankRow(me, x, pool.indexOf(x) + 1));
                }
                return r;
            }
            case "AddRankingLikeI":
            case "AddRankingConcernI":
            case "DelRankingConcernI": {
                String to = s(q, "ToUserName");
                // Likes and follows share one code path; "Like" in the path selects the likes
                // table. The existing row is fetched before the user checks so that all three
                // branches can use it.
                String table = path.contains("Like") ? "likes" : "follows";
                JsonObject x = row(table, "UserName", me, "ToUserName", to);
                if (u == null || row("users", "UserName", to) == null) {
                    return msg("用户不存在");
                }
                // Only the concern path starts with Del. Removing when no row exists changes
                // nothing and returns the not-followed text.
                if (path.startsWith("Del")) {
                    t(table).remove(x);
                    return msg(x == null ? "您还没有关注该用户" : "取消关注成功");
                }
                // A duplicate is refused before the self check, and neither likes nor follows may
                // target the caller.
                if (x != null) {
                    return msg(table.equals("likes") ? "已点赞" : "已关注");
                }
                if (to.equals(me)) {
                    return msg(table.equals("likes") ? "不能给自己点赞" : "不能关注自己");
                }
                add(table, "UserName", me, "ToUserName", to);
                return msg(table.equals("likes") ? "点赞成功" : "新增关注成功");
            }
            case "GetConcernStatusByUserNameI":
                return arr(o("ConcernStatus", row("follows", "UserName", me, "ToUserName", s(q, "ToUserName")) == null ? "未关注" : "已关注"));
            case "GetOccupationNumByToUserNameI":
            case "GetPlayTimesByToUserNameI": {
                // An empty ToUserName means the caller.
                String who = s(q, "ToUserName").isEmpty() ? me : s(q, "ToUserName");
                if (path.startsWith("GetOcc")) {
                    return arr(o("OccupationNum", rows("follows", "ToUserName", who).size()));
                }
                JsonArray r = new JsonArray();
                // Builds seven daily totals from six days ago to today, oldest first. Each total
                // is in whole minutes and labelled "MM-dd".
                for (int d = 6; d >= 0; d--) {
                    long sum = 0;
                    for (JsonObject p : rows("plays", "UserName", who)) {
                        sum += day(p).equals(LocalDate.now().minusDays(d)) ? ms(p) : 0;
                    }
                    r.add(o("CreateDate", LocalDate.now().minusDays(d).format(DateTimeFormatter.ofPattern("MM-dd")), "PlayTimes", sum / 60000));
                }
                return r;
            }

            // ---- tasks
            case "GetTaskTypeByUserNameI": {
                JsonArray r = new JsonArray();
                for (JsonObject ty : rows("taskTypes")) {
                    r.add(o("TaskTypeId", s(ty, "TaskTypeId"), "TaskTypeName", s(ty, "TaskTypeName"), "NeedExper", s(ty, "NeedExper")));
                }
                return r;
            }
            case "GetTaskByTaskNameI":
            case "GetMyTaskByUserNameI":
            case "GetMyReplyTaskByUserNameI": {
                JsonArray r = new JsonArray();
                List<JsonObject> tasks = rows("tasks");
                // Walks the tasks backwards, so the newest task comes first.
                for (int i = tasks.size() - 1; i >= 0; i--) {
                    JsonObject x = tasks.get(i);
                    // The search path needs the type and a substring of the name, the mine path
                    // needs the caller as author, and the reply path needs a reply from the
                    // caller.
                    boolean in = path.equals("GetTaskByTaskNameI") ? s(x, "TaskTypeId").equals(s(q, "TaskTypeId")) && s(x, "TaskName").contains(s(q, "TaskName"))
                            : path.equals("GetMyTaskByUserNameI") ? s(x, "UserName").equals(me)
                            : row("taskReplies", "TaskId", s(x, "TaskId"), "UserName", me) != null;
                    if (in) {
                        JsonObject ty = row("taskTypes", "TaskTypeId", s(x, "TaskTypeId"));
                        r.add(o("TaskId", s(x, "TaskId"), "TaskName", s(x, "TaskName"), "UserName", s(x, "UserName"),
                                "TaskTypeName", s(ty, "TaskTypeName"), "NeedExper", s(ty, "NeedExper"), "CreateDate", s(x, "CreateDate")));
                    }
                }
                return r;
            }
            case "AddTaskI":
                if (u == null || row("taskTypes", "TaskTypeId", s(q, "TaskTypeId")) == null) {
                    return msg("用户或任务类型不存在");
                }
                if (s(q, "TaskName").trim().isEmpty() || s(q, "TaskContent").trim().isEmpty()) {
                    return msg("任务名称和内容不能为空");
                }
                add("tasks", "TaskId", nextId("tasks", "TaskId"), "UserName", me, "TaskTypeId", s(q, "TaskTypeId"), "TaskName", s(q, "TaskName"),
                        "TaskContent", s(q, "TaskContent"), "CreateDate", now(), "IsFlag", "0");
                return msg("发布任务成功");
            case "GetTaskInfoByTaskIdI":
            case "GetMyTaskInfoByUserNameI":
            case "GetMyReplyTaskInfoByUserNameI": {
                JsonObject x = row("tasks", "TaskId", s(q, "TaskId"));
                if (x == null) {
                    return new JsonArray();
                }
                JsonArray replies = new JsonArray();
                for (JsonObject rp : rows("taskReplies", "TaskId", s(x, "TaskId"))) {
                    // The GetMyReply path keeps only the caller's replies; the other two return
                    // every reply.
                    if (!path.startsWith("GetMyReply") || s(rp, "UserName").equals(me)) {
                        replies.add(o("ReplyContent", s(rp, "ReplyContent"), "ReplyId", s(rp, "ReplyId"), "UserName", s(rp, "UserName"),
                                "Flag", s(rp, "Flag"), "CreateDate", s(rp, "CreateDate"),
                                "LikeNum", rows("votes", "ReplyId", s(rp, "ReplyId"), "Flag", "1").size(),
                                "NotLikeNum", rows("votes", "ReplyId", s(rp, "ReplyId"), "Flag", "0").size()));
                    }
                }
                // The list key follows the path. "GetMyReplyTask..." does not start with
                // "GetMyTask", so it falls to the third key.
                String key = path.startsWith("GetTask") ? "TaskReplyList" : path.startsWith("GetMyTask") ? "MyTaskReplyList" : "MyReplyTaskReplyList";
                return arr(o("TaskContent", s(x, "TaskContent"), "IsFlag", s(x, "IsFlag"), key, replies));
            }
            case "AddTaskReplyI":
                if (u == null || row("tasks", "TaskId", s(q, "TaskId")) == null) {
                    return msg("用户或任务不存在");
                }
                if (s(q, "ReplyContent").trim().isEmpty()) {
                    return msg("回复内容不能为空");
                }
                add("taskReplies", "ReplyId", nextId("taskReplies", "ReplyId"), "TaskId", s(q, "TaskId"), "UserName", me,
                        "ReplyContent", s(q, "ReplyContent"), "CreateDate", now(), "Flag", "0");
                return msg("任务回复成功");
            case "AddReplyLikeI":
                if (u == null || row("taskReplies", "ReplyId", s(q, "ReplyId")) == null) {
                    return msg("用户或回复不存在");
                }
                // One vote per user per reply. Any Flag but "1" is stored as "0".
                if (row("votes", "UserName", me, "ReplyId", s(q, "ReplyId")) != null) {
                    return msg("您已经投过票了");
                }
                add("votes", "UserName", me, "ReplyId", s(q, "ReplyId"), "Flag", s(q, "Flag").equals("1") ? "1" : "0");
                return msg("任务回复投票成功");
            case "UpdateReplyFlagI": {
                JsonObject rp = row("taskReplies", "ReplyId", s(q, "ReplyId"));
                JsonObject x = rp == null ? null : row("tasks", "TaskId", s(rp, "TaskId"));
                if (x == null) {
                    return msg("回复不存在");
                }
                // Only the task's author can accept a reply, and only once per task. Both the
                // reply and the task are then marked.
                if (!s(x, "UserName").equals(me)) {
                    return msg("只有任务发布者才能采纳");
                }
                if (s(x, "IsFlag").equals("1")) {
                    return msg("该任务已经采纳过最佳答案");
                }
                rp.addProperty("Flag", "1");
                x.addProperty("IsFlag", "1");
                return msg("任务回复采纳成功");
            }

            // ---- messages
            case "GetMessageByUserNameI": {
                JsonArray r = new JsonArray();
                for (JsonObject m : rows("messages", "ToUserName", me)) {
                    JsonArray replies = new JsonArray();
                    for (JsonObject rp : rows("msgReplies", "MessageId", s(m, "MessageId"))) {
                        replies.add(o("ReplyId", s(rp, "ReplyId"), "ReplyContent", s(rp, "ReplyContent"), "CreateDate", s(rp, "CreateDate")));
                    }
                    r.add(o("MessageId", s(m, "MessageId"), "MessageContent", s(m, "MessageContent"), "CreateDate", s(m, "CreateDate"),
                            "UserName", s(m, "UserName"), "ReplyList", replies));
                    // Reading the messages marks each one read, so GetMessageNotReadByUserNameI
                    // counts fewer afterwards.
                    m.addProperty("IsRead", "1");
                }
                return r;
            }
            case "AddMessageReplyI":
                // A reply is allowed only to a message addressed to the caller.
                if (u == null || row("messages", "MessageId", s(q, "MessageId"), "ToUserName", me) == null) {
                    return msg("消息不存在");
                }
                if (s(q, "ReplyContent").trim().isEmpty()) {
                    return msg("回复内容不能为空");
                }
                add("msgReplies", "ReplyId", nextId("msgReplies", "ReplyId"), "MessageId", s(q, "MessageId"), "UserName", me,
                        "ReplyContent", s(q, "ReplyContent"), "CreateDate", now());
                return msg("新增消息回复成功");
            case "GetMessageNotReadByUserNameI":
                return arr(o("NotReadNum", rows("messages", "ToUserName", me, "IsRead", "0").size()));

            // ---- other
            case "AddFeedbackI":
                if (u == null || s(q, "FeedbackContent").trim().isEmpty()) {
                    return msg(u == null ? "用户不存在" : "反馈内容不能为空");
                }
                add("feedback", "UserName", me, "FeedbackContent", s(q, "FeedbackContent"), "CreateDate", now());
                return msg("新增意见反馈成功");
            case "GetAdvertorialByUserNameI": {
                JsonArray r = new JsonArray();
                for (JsonObject x : rows("advertorials", "Type", s(q, "Type"))) {
                    r.add(o("ConvertibleName", s(x, "ConvertibleName"), "PicPath", url(s(x, "Pic")), "LinkPath", url(s(x, "Link"))));
                }
                return r;
            }
            case "GetTrainNoticeInfo": {
                JsonArray r = new JsonArray();
                for (JsonObject x : rows("notices")) {
                    r.add(o("NoticeId", s(x, "NoticeId"), "NoticeName", s(x, "NoticeName"), "NoticeContent", s(x, "NoticeContent"), "CreateDate", s(x, "CreateDate")));
                }
                return r;
            }
            case "GetNeedPassByUserNameI": {
                JsonArray r = new JsonArray();
                // The caller's position is found by StaffPositionName, and each of its required
                // sections the caller has not passed is listed.
                for (JsonObject sec : sections(row("positions", "StaffPositionName", s(u, "StaffPositionName")))) {
                    if (!passed(me, sec)) {
                        r.add(o("SectionName", s(sec, "SectionName"), "PicPath", url(s(sec, "Pic")), "PassStatus", "没通过"));
                    }
                }
                return r;
            }
            case "GetBranchPassStaffListByUserNameI": {
                // The position is looked up before u is checked. This works because s returns ""
                // for a null user, so no position matches.
                JsonObject pos = row("positions", "StaffPositionName", s(u, "StaffPositionName"));
                if (u == null || pos == null) {
                    return new JsonArray();
                }
                int need = 0;
                int has = 0;
                for (JsonObject sec : sections(pos)) {
                    need++;
                    has += passed(me, sec) ? 1 : 0;
                }
                // LastDate compares as yyyy-MM-dd text. The timeout text appears only when some
                // required section is still unpassed after that date.
                boolean late = LocalDate.now().toString().compareTo(s(pos, "LastDate")) > 0;
                return arr(o("StaffPositionName", s(pos, "StaffPositionName"), "NeedPassSection", need, "HasPassSection", has,
                        "IsNotPass", has == need ? "已通过" : "没通过", "IsNotTimerPass", has < need && late ? "已超时" : "未超时",
                        "LastDate", s(pos, "LastDate")));
            }
            case "GetPositionPassPicByUserNameI":
            case "GetPositionNotPassPicByUserNameI": {
                JsonArray r = new JsonArray();
                // A position lists its pass picture when all its sections are passed, otherwise
                // its not-pass picture. A position with no sections counts as passed.
                boolean yes = !path.contains("NotPass");
                for (JsonObject pos : rows("positions")) {
                    boolean all = true;
                    for (JsonObject sec : sections(pos)) {
                        all &= passed(me, sec);
                    }
                    if (all == yes) {
                        r.add(o(yes ? "PicPath" : "NotPicPath", url(s(pos, yes ? "Pic" : "NotPic")), "StaffPositionName", s(pos, "StaffPositionName")));
                    }
                }
                return r;
            }
            default:
                // A path with no case answers null.
                return null;
        }
    }

    /** UpdateUserPicI: a 4-byte JSON length (big-endian), the JSON {"UserName"}, then the JPEG. */
    static JsonElement avatar(byte[] in) {
        // At least the 4 length bytes must be present.
        if (in.length < 4) {
            return msg("上传数据有误");
        }
        // The length is read big-endian: bytes 00 00 00 14 give 20. A first byte of 128 or more
        // makes it negative, and that is rejected with any length running past the data.
        int len = (in[0] & 255) << 24 | (in[1] & 255) << 16 | (in[2] & 255) << 8 | in[3] & 255;
        if (len < 0 || len > in.length - 4) {
            return msg("上传数据有误");
        }
        JsonObject q;
        try {
            q = StandInServer.GSON.fromJson(new String(in, 4, len, StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            return msg("上传数据有误");
        }
        JsonObject u = row("users", "UserName", s(q, "UserName"));
        // No bytes after the JSON means an empty picture.
        if (u == null || in.length == 4 + len) {
            return msg(u == null ? "用户不存在" : "图片为空");
        }
        // The file is numbered from the count of stored uploads plus one, so with 2 stored the
        // next is "_3". The uploads map is keyed by the path with a leading slash.
        String pic = "Images/User/" + s(u, "UserName") + "_" + (StandInServer.uploads.size() + 1) + ".jpg";
        StandInServer.uploads.put("/" + pic, Arrays.copyOfRange(in, 4 + len, in.length));
        u.addProperty("Pic", pic);
        return msg("上传头像成功");
    }

    // ---- the rules behind the answers

    private static JsonElement update(JsonObject u, JsonObject q, String key, String ok) {
        // Shared by the profile updates. The value must be non-blank after trimming but is stored
        // as sent.
        if (u == null) {
            return msg("用户不存在");
        }
        if (s(q, key).trim().isEmpty()) {
            return msg("修改内容不能为空");
        }
        u.addProperty(key, s(q, key));
        return msg(ok);
    }

    /** AddTrainTestPaperResultI: one object per problem; success is an object (not an array) holding "提交试卷成功". */
    private static JsonElement submitPaper(JsonElement body) {
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return msg("没有提交答案");
        }
        // The first answer object supplies the user, the paper and DoCount; later objects
        // contribute only answers and times.
        JsonObject f = body.getAsJsonArray().get(0).getAsJsonObject();
        String me = s(f, "UserName");
        JsonObject u = row("users", "UserName", me);
        JsonObject p = paper(s(f, "CSAType"), s(f, "CSAName"));
        if (u == null || p == null) {
            return msg("用户或试卷不存在");
        }
        // A second submission with the same DoCount is refused.
        if (attempt(me, s(p, "CSAType"), s(p, "CSAName"), s(f, "DoCount")) != null) {
            return msg("本次试卷已经提交过了");
        }
        JsonObject answers = new JsonObject();
        long millis = 0;
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            answers.addProperty(s(x, "ProblemNo"), s(x, "AnswerNo"));
            // DoTimes is the largest per-answer time in milliseconds. It is stored rounded to
            // whole seconds, so 1499 gives 1 and 1500 gives 2.
            millis = Math.max(millis, x.has("DoTimes") ? x.get("DoTimes").getAsLong() : 0);
        }
        JsonObject at = add("attempts", "UserName", me, "CSAType", s(p, "CSAType"), "CSAName", s(p, "CSAName"), "DoCount", s(f, "DoCount"),
                "DoTimes", (millis + 500) / 1000, "CreateDate", now(), "Answers", answers);
        // Adds expe, which is the grade only for the first passing attempt; later passes add
        // nothing.
        u.addProperty("Exper", String.valueOf(n(u, "Exper") + expe(p, at)));
        return msg("提交试卷成功");
    }

    /**
     * Type "2" papers are named by section name and type "3" papers by ArticleId.
     */
    static JsonObject paper(String type, String name) {
        return row("papers", "CSAType", type, "CSAName", name);
    }

    static JsonObject attempt(String me, String type, String name, String doCount) {
        return row("attempts", "UserName", me, "CSAType", type, "CSAName", name, "DoCount", doCount);
    }

    /**
     * The highest DoCount the user has for this paper, or 0 before any attempt.
     */
    private static int doCount(String me, JsonObject p) {
        int max = 0;
        for (JsonObject at : rows("attempts", "UserName", me, "CSAType", s(p, "CSAType"), "CSAName", s(p, "CSAName"))) {
            max = Math.max(max, n(at, "DoCount"));
        }
        return max;
    }

    /** The ProblemNos that the attempt answered right: exactly the right answers, in any order. */
    static Set<String> right(JsonObject p, JsonObject at) {
        Set<String> r = new HashSet<>();
        for (JsonObject x : rows(p, "Problems")) {
            // Set equality ignores order and spacing: right answers {A, C} match a stored "C, A"
            // but not "A" or "A,B,C".
            if (rights(x).equals(chosen(at, x))) {
                r.add(s(x, "ProblemNo"));
            }
        }
        return r;
    }

    static int grade(JsonObject p, JsonObject at) {
        int sum = 0;
        Set<String> right = right(p, at);
        for (JsonObject x : rows(p, "Problems")) {
            // Sums the Grade of each problem answered right; a non-numeric Grade adds 0.
            sum += right.contains(s(x, "ProblemNo")) ? n(x, "Grade") : 0;
        }
        return sum;
    }

    static boolean pass(JsonObject p, JsonObject at) {
        // Whole-number cross-multiplication avoids rounding. For example, 3 right of 5 with
        // PassPercent 60 gives 300 >= 300, a pass.
        return right(p, at).size() * 100 >= n(p, "PassPercent") * rows(p, "Problems").size();
    }

    /** Experience for an attempt: its grade, for the first passing attempt only. */
    static int expe(JsonObject p, JsonObject at) {
        // Any earlier attempt (lower DoCount) that passed makes this one worth 0. For example,
        // failing try 1 and passing try 2 earns try 2's grade, and a pass on try 3 then earns 0.
        for (JsonObject b : rows("attempts", "UserName", s(at, "UserName"), "CSAType", s(p, "CSAType"), "CSAName", s(p, "CSAName"))) {
            if (n(b, "DoCount") < n(at, "DoCount") && pass(p, b)) {
                return 0;
            }
        }
        return pass(p, at) ? grade(p, at) : 0;
    }

    private static Set<String> rights(JsonObject problem) {
        Set<String> r = new HashSet<>();
        for (JsonObject x : rows(problem, "Answers")) {
            // Only answers marked Right "1" count as right.
            if (s(x, "Right").equals("1")) {
                r.add(s(x, "AnswerNo"));
            }
        }
        return r;
    }

    private static Set<String> chosen(JsonObject at, JsonObject problem) {
        // The attempt's Answers object is keyed by ProblemNo. An unanswered problem reads "" and
        // so gives an empty set.
        return split(s(at.getAsJsonObject("Answers"), s(problem, "ProblemNo")));
    }

    private static Set<String> split(String answers) {
        Set<String> r = new HashSet<>();
        // Splits on commas, trims, and drops empty parts: "A, C," gives {A, C}.
        for (String x : answers.split(",")) {
            if (!x.trim().isEmpty()) {
                r.add(x.trim());
            }
        }
        return r;
    }

    /** A problem as the app reads it; with the chosen answers, each answer also carries Checked. */
    private static JsonObject problem(JsonObject x, int rowNo, Set<String> chosen) {
        JsonArray answers = new JsonArray();
        for (JsonObject y : rows(x, "Answers")) {
            JsonObject r = o("AnswerNo", s(y, "AnswerNo"), "AnswerContent", s(y, "AnswerContent"), "PicPath", url(s(y, "Pic")));
            if (chosen != null) {
                // Checked is added only for result views that pass the chosen answers.
                r.addProperty("Checked", chosen.contains(s(y, "AnswerNo")) ? "1" : "0");
            }
            answers.add(r);
        }
        return o("ProblemNo", s(x, "ProblemNo"), "ProblemType", s(x, "ProblemType"), "ProblemContent", s(x, "ProblemContent"),
                "RowNo", rowNo, "Grade", s(x, "Grade"), "AnswerList", answers);
    }

    private static JsonObject nextMatch(String me, JsonObject batch) {
        // The first problem in batch order the user has not answered, or null once all are
        // answered.
        for (JsonObject p : rows(batch, "Problems")) {
            if (row("matchResults", "UserName", me, "MatchBatchId", s(batch, "MatchBatchId"), "ProblemNo", s(p, "ProblemNo")) == null) {
                return p;
            }
        }
        return null;
    }

    private static boolean punched(String me) {
        for (JsonObject x : rows("punches", "UserName", me)) {
            // True when any of the user's check-ins is dated today.
            if (within(x, 0)) {
                return true;
            }
        }
        return false;
    }

    private static int punchCount(String me) {
        int max = 0;
        for (JsonObject x : rows("punchResults", "UserName", me)) {
            // The highest try number among the user's check-in results, 0 before any.
            max = Math.max(max, n(x, "DoCount"));
        }
        return max;
    }

    /**
     * Whether the user passed an article or a section. A thing with a test is passed by a passing
     * attempt; an article without one by having been watched; a section without one by all its articles.
     */
    static boolean passed(String me, JsonObject x) {
        // Articles are told apart from sections by having an ArticleId field.
        boolean article = x.has("ArticleId");
        String id = s(x, article ? "ArticleId" : "SectionName");
        JsonObject p = paper(article ? "3" : "2", id);
        if (p != null) {
            for (JsonObject at : rows("attempts", "UserName", me, "CSAType", s(p, "CSAType"), "CSAName", id)) {
                if (pass(p, at)) {
                    return true;
                }
            }
            return false;
        }
        if (article) {
            return row("views", "UserName", me, "ArticleId", id) != null || row("plays", "UserName", me, "ArticleId", id) != null;
        }
        // A section without its own test needs every article passed; one with no articles is not
        // passed.
        List<JsonObject> list = articles(x);
        boolean all = !list.isEmpty();
        for (JsonObject y : list) {
            all &= passed(me, y);
        }
        return all;
    }

    /** A section's articles in episode order. */
    private static List<JsonObject> articles(JsonObject section) {
        List<JsonObject> r = rows("articles", "SectionId", s(section, "SectionId"));
        // ArticleRow is compared as a number, so "10" comes after "9". A non-number sorts as 0.
        r.sort(Comparator.comparing(x -> n(x, "ArticleRow")));
        return r;
    }

    /** The sections a position requires. */
    private static List<JsonObject> sections(JsonObject position) {
        List<JsonObject> r = new ArrayList<>();
        if (position != null) {
            for (JsonElement e : position.getAsJsonArray("Sections")) {
                // Each required section name is looked up in the sections table.
                r.add(row("sections", "SectionName", e.getAsString()));
            }
        }
        return r;
    }

    /** Users by experience, all of them or one office's. */
    private static List<JsonObject> rank(String office) {
        List<JsonObject> r = office == null ? rows("users") : rows("users", "BCDesc", office);
        // Experience descending, with ties broken by UserName.
        r.sort(Comparator.comparing((JsonObject x) -> -n(x, "Exper")).thenComparing(x -> s(x, "UserName")));
        return r;
    }

    private static JsonObject rankRow(String me, JsonObject x, int rowNo) {
        String name = s(x, "UserName");
        // LikeNum counts every like the user has received, and LikeStatus tells whether the caller
        // is one of them.
        return o("RowNo", rowNo, "UserName", name, "PicPath", url(s(x, "Pic")), "LikeNum", rows("likes", "ToUserName", name).size(),
                "LikeStatus", row("likes", "UserName", me, "ToUserName", name) == null ? "没点赞" : "已点赞", "Exper", s(x, "Exper"));
    }

    private static JsonObject note(JsonObject x) {
        return o("NotesId", s(x, "NotesId"), "ArticleId", s(x, "ArticleId"), "NotesContent", s(x, "NotesContent"), "CreateDate", s(x, "CreateDate"));
    }

    // ---- helpers over the JSON state

    static JsonArray t(String table) {
        return StandInServer.db.getAsJsonArray(table);
    }

    /** A field as a string, "" when absent. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // A nested object or array comes back as its JSON text rather than "".
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String key) {
        try {
            // A missing or non-numeric field reads as 0.
            return Integer.parseInt(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long ms(JsonObject play) {
        // Parses the PlayTimes that AddArticlPlayTimes only stores as all digits.
        return Long.parseLong(s(play, "PlayTimes"));
    }

    static List<JsonObject> rows(String table, String... where) {
        return rows(t(table), where);
    }

    /** The objects of an object's array field, e.g. a paper's "Problems". */
    static List<JsonObject> rows(JsonObject o, String field) {
        // A null object, such as a missing paper, gives an empty list.
        return rows(o == null ? new JsonArray() : o.getAsJsonArray(field));
    }

    /** The objects of an array whose fields equal the given key/value pairs. */
    static List<JsonObject> rows(JsonArray a, String... where) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) {
            boolean ok = true;
            // The arguments are key/value pairs that must all match; no pairs keep every row. For
            // example, ("UserName", "x", "ArticleId", "7") keeps only objects with both fields
            // equal.
            for (int i = 0; i < where.length; i += 2) {
                ok &= s(e.getAsJsonObject(), where[i]).equals(where[i + 1]);
            }
            if (ok) {
                r.add(e.getAsJsonObject());
            }
        }
        return r;
    }

    static JsonObject row(String table, String... where) {
        List<JsonObject> r = rows(table, where);
        // The first match, or null when none.
        return r.isEmpty() ? null : r.get(0);
    }


    /** An object from key/value pairs; JSON values stay as they are, the rest become strings. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            // JSON values are added as they are, and anything else is stored as its string, so a
            // count of 3 becomes "3".
            if (kv[i + 1] instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) kv[i + 1]);
            } else {
                o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
            }
        }
        return o;
    }

    private static JsonArray arr(JsonObject first) {
        JsonArray a = new JsonArray();
        a.add(first);
        return a;
    }

    static JsonObject msg(String text) {
        return o("Message", text);
    }

    private static JsonObject add(String table, Object... kv) {
        // Returns the stored object itself, so a caller can read it or change it later.
        JsonObject x = o(kv);
        t(table).add(x);
        return x;
    }

    /**
     * One more than the highest numeric id; an empty table gives "1" and non-numeric ids count as
     * 0.
     */
    private static String nextId(String table, String key) {
        int max = 0;
        for (JsonObject x : rows(table)) {
            max = Math.max(max, n(x, key));
        }
        return String.valueOf(max + 1);
    }

    /** A path on this server as an absolute URL, so that it follows the port. */
    static String url(String path) {
        // An empty path stays empty rather than becoming the base URL plus "/".
        return path.isEmpty() ? "" : StandInServer.base + "/" + path;
    }

    private static String now() {
        // Minute precision in fixed-width text, which the string comparisons of dates rely on.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static LocalDate day(JsonObject o) {
        // Only the first 10 characters, the yyyy-MM-dd part, are parsed.
        return LocalDate.parse(s(o, "CreateDate").substring(0, 10));
    }

    /** Whether the object's CreateDate lies within the last `days` days before today, or today. */
    private static boolean within(JsonObject o, int days) {
        // days 0 means today only; days 2 means today and the two days before.
        return !day(o).isBefore(LocalDate.now().minusDays(days));
    }
}
