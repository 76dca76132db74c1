package grouputil

import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.GroupMember

object StudentGroupUtil {
    /**
     * The chosen students as group members (id, name, gender, photo), in their order.
     * orgId is the school the members are added in; a GroupMember does not carry it.
     */
    @JvmStatic
    fun buildStudentList(students: List<StudentEntity>?, orgId: String?): MutableList<GroupMember> {
        val members = ArrayList<GroupMember>()
        students?.forEach { st ->
            val member = GroupMember()
            member.studentId = st.id
            member.name = st.name
            member.gender = st.gender
            member.photo = st.photo
            members.add(member)
        }
        return members
    }
}
