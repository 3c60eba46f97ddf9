/*
 * Stand-in for AppFrame2's action servlet, written from this project's callers:
 * /business/<fully.qualified.ActionClass>?action=<method> calls that public method of one kept
 * instance of the class. A method (HttpServletRequest, HttpServletResponse) writes its own response;
 * a method that takes plain values gets the request parameters of the same names and its result is
 * written as JSON.
 */
package com.ai.appframe2.web.action;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class ActionServlet extends HttpServlet {
    private final Map<String, Object> actions = new ConcurrentHashMap<String, Object>();

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String className = StringUtils.strip(request.getPathInfo(), "/");
        String methodName = request.getParameter("action");
        Object action;
        try {
            action = getAction(className);
        } catch (ClassNotFoundException e) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "no action " + className);
            return;
        }
        Method method = findMethod(action.getClass(), methodName);
        if (method == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "no method " + methodName + " in " + className);
            return;
        }
        try {
            if (isServletMethod(method)) {
                method.invoke(action, request, response);
            } else {
                Object result = method.invoke(action, arguments(method, request));
                response.setContentType("application/json;charset=UTF-8");
                response.getWriter().write(JSON.toJSONString(result, SerializerFeature.WriteDateUseDateFormat,
                        SerializerFeature.DisableCircularReferenceDetect));
            }
        } catch (InvocationTargetException e) {
            throw new ServletException(e.getTargetException().getMessage(), e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new ServletException(e);
        }
    }

    private Object getAction(String className) throws ClassNotFoundException, ServletException {
        Object action = actions.get(className);
        if (action == null) {
            Class<?> actionClass = Class.forName(className);
            if (!BaseAction.class.isAssignableFrom(actionClass)) {
                throw new ClassNotFoundException(className);
            }
            try {
                action = actionClass.newInstance();
            } catch (Exception e) {
                throw new ServletException(e);
            }
            actions.put(className, action);
        }
        return action;
    }

    private static Method findMethod(Class<?> actionClass, String name) {
        Method found = null;
        for (Method m : actionClass.getMethods()) {
            if (m.getName().equals(name) && !Modifier.isStatic(m.getModifiers())
                    && m.getDeclaringClass() != Object.class && (found == null || isServletMethod(m))) {
                found = m;
            }
        }
        return found;
    }

    private static boolean isServletMethod(Method m) {
        Class<?>[] types = m.getParameterTypes();
        return types.length == 2 && types[0] == HttpServletRequest.class && types[1] == HttpServletResponse.class;
    }

    private static Object[] arguments(Method method, HttpServletRequest request) {
        Parameter[] parameters = method.getParameters();
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            String value = request.getParameter(parameters[i].getName());
            Class<?> type = parameters[i].getType();
            if (type == int.class || type == Integer.class) {
                args[i] = StringUtils.isBlank(value) ? (type == int.class ? Integer.valueOf(0) : null) : Integer.valueOf(value.trim());
            } else if (type == long.class || type == Long.class) {
                args[i] = StringUtils.isBlank(value) ? (type == long.class ? Long.valueOf(0) : null) : Long.valueOf(value.trim());
            } else {
                args[i] = value;
            }
        }
        return args;
    }
}
