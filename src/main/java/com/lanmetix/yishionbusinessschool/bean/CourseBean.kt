/*
 * Holds a three-level tree of course data: a course type holds a list of courses, and each course
 * holds a list of sections. Every field starts null and is set by assignment, except in sections,
 * which must be built through one of two constructors. Each level's toString embeds its child
 * list's toString, so printing a CourseBean prints the whole tree.
 */
package com.lanmetix.yishionbusinessschool.bean

class CourseBean {

    var IsVerify: String? = null
    var TypeId: String? = null
    var TypeName: String? = null
    /**
     * Null until assigned, so toString then prints CourseList=null, not an empty list.
     */
    var CourseList: List<CourseListBean>? = null


    /**
     * Unset fields print as the text null, and '\'' adds the closing quote.
     */
    override fun toString(): String {
        return "CourseBean{" +
                "IsVerify='" + IsVerify + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", CourseList=" + CourseList +
                '}'
    }

    class CourseListBean {

        var PicPath: String? = null
        var CourseName: String? = null
        var CSAName: String? = null
        var CourseId: String? = null
        var CourseAbout: String? = null
        var SectionList: List<SectionListBean>? = null


        /**
         * Prints fields in alphabetical order of name, not in the order they are declared.
         */
        override fun toString(): String {
            return "CourseListBean{" +
                    "CSAName='" + CSAName + '\'' +
                    ", CourseAbout='" + CourseAbout + '\'' +
                    ", CourseId='" + CourseId + '\'' +
                    ", CourseName='" + CourseName + '\'' +
                    ", PicPath='" + PicPath + '\'' +
                    ", SectionList=" + SectionList +
                    '}'
        }


        class SectionListBean {

            var PicPath: String? = null
            var CSAName: String? = null
            var SectionName: String? = null
            var SectionId: String? = null

            /**
             * Defaults to false, and only the two-argument constructor can set it true.
             */
            var isGroup: Boolean = false//是否为组节点


            /**
             * Leaves SectionId null and isGroup false.
             */
            constructor(picPath: String, sectionName: String, csaname: String) {
                this.PicPath = picPath
                this.SectionName = sectionName
                this.CSAName = csaname
            }


            /**
             * Leaves PicPath, CSAName and SectionId null.
             */
            constructor(sectionName: String, isGroup: Boolean) {
                this.SectionName = sectionName
                this.isGroup = isGroup
            }


            override fun toString(): String {
                return "SectionListBean{" +
                        "CSAName='" + CSAName + '\'' +
                        ", PicPath='" + PicPath + '\'' +
                        ", SectionId='" + SectionId + '\'' +
                        ", SectionName='" + SectionName + '\'' +
                        ", isGroup=" + isGroup +
                        '}'
            }
        }
    }
}
