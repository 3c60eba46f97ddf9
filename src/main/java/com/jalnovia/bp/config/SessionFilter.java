/*
 * Servlet filter that checks for a logged-in user before letting a request through. OPTIONS
 * requests get an empty JSON map and never reach the chain. Other requests first bind their HTTP
 * session id into WebAppSessionManager. Two exempt actions pass straight on, and any other request
 * passes only when a user is found. Otherwise the filter writes a JSON map with RESULT_CODE and
 * RESULT_MSG.
 */
package com.jalnovia.bp.config;

import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SessionFilter implements Filter {
    private static transient Log log = LogFactory.getLog(SessionFilter.class);
    public SessionFilter() {
        super();
    }

    public void init(FilterConfig filterConfig) throws ServletException {

    }

    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        // Raw map reused by every branch; it stays empty for the OPTIONS reply.
        Map retMap = new HashMap();
        if(request.getMethod().equals("OPTIONS")){
            HttpUtils.showMapToJson(response, retMap);
        }else{
            // getSession() creates a session when none exists, so setSession always gets an id.
            String pSessionId = request.getSession().getId();
            WebAppSessionManager.setSession(pSessionId);
            // Only the last path segment of the URI is matched, not the action parameter that is
            // logged below.
            if (!isExemptAction(request.getRequestURI(), "loginAction") && !isExemptAction(request.getRequestURI(), "UnifyFromVOBAction")) {
                log.error("SessionFilter拦截器action：" + request.getParameter("action"));
                try {
                    UserInfoInterface userInfo = WebAppSessionManager.getUser();

                    if (null != userInfo) {
                        WebAppSessionManager.setUser(userInfo);
                        filterChain.doFilter(servletRequest, servletResponse);
                    } else {
                        // A RESULT_CODE of -1 means no user, while 0 in the catch below means an
                        // exception.
                        retMap.put("RESULT_CODE","-1");
                        retMap.put("RESULT_MSG","Session 会话已过期，请重新登录");
                        HttpUtils.showMapToJson(response, retMap);
                    }
                } catch (Exception e) {
                    response.reset(); // 作业已取输出流 (如下载文件) 时也以 JSON 应答
                    retMap.put("RESULT_CODE","0");
                    // An exception thrown further down the chain is also caught here and reported
                    // as JSON.
                    retMap.put("RESULT_MSG",e.getMessage());
                    HttpUtils.showMapToJson(response, retMap);
                }
            } else {

                filterChain.doFilter(servletRequest, servletResponse);
            }
        }

    }

    /**
     * For example, "/app/x.loginAction;jsessionid=ab" gives "x.loginAction", which matches.
     * "/app/myloginAction" matches neither test.
     */
    private static boolean isExemptAction(String uri, String name) {
        String last = uri.substring(uri.lastIndexOf('/') + 1);
        int semi = last.indexOf(';');
        if (semi > -1) {
            last = last.substring(0, semi);
        }
        return last.equals(name) || last.endsWith("." + name);
    }

    public void destroy() {
    }
}
