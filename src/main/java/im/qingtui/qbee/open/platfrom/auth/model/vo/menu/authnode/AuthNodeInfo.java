/*
 * Extends the base permission point with its list of AuthData rule groups.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode;

import java.util.List;

import lombok.Data;

/**
 * 点权限信息
 */
@Data
public class AuthNodeInfo extends BaseAuthNode {
    private List<AuthData> authData;
}
