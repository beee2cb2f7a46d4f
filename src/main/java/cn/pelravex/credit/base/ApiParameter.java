package cn.pelravex.credit.base;

import java.util.HashMap;

/**
 * Starting points for request parameter maps. Each call returns a new map that the caller may
 * fill further.
 */
public class ApiParameter {

    public static class EmptyParameter {

        public static HashMap<String, Object> getParameter() {
            return new HashMap<>();
        }
    }

    public static class UserIdParameter {

        /**
         * The map holds the user id under "userId", the key every request uses.
         */
        public static HashMap<String, Object> getParameter(String userId) {
            HashMap<String, Object> parameter = new HashMap<>();
            parameter.put("userId", userId);
            return parameter;
        }
    }
}
