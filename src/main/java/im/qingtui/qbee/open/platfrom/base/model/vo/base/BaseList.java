/*
 * Generic wrapper for a list in a platform reply, with a helper that never returns null.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

/**
 * 数据列表
 */
@Data
public class BaseList<T> implements Serializable {

    /**
     * 列表
     */
    private List<T> list;

    /**
     * 取出列表，没有时为空列表
     *
     * @param baseList 数据列表
     * @return 列表
     */
    public static <T> List<T> getData(BaseList<T> baseList) {
        // A present list is returned itself, not a copy. Otherwise a new, modifiable empty
        // ArrayList is returned.
        return baseList == null || baseList.getList() == null ? new ArrayList<>() : baseList.getList();
    }
}
