/*
 * Wraps one Apache Commons Net FTPClient opened in the constructor. The constructor connects, logs
 * in, switches to passive mode and binary transfers, records the login directory as home, and then
 * creates and enters the base directory of the given code. cwd changes only through
 * changeWorkingDirectory; dirExist moves away and back, while list, upload, download, delete and
 * mkdir build absolute paths from cwd without changing it. getFiles walks a base directory
 * recursively into nested maps.
 */
package com.jalnovia.bp.utils.ftp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

import com.jalnovia.uspa.common.utils.USPAConfUtil;

/**
 * FTP 工具: 按 FTP 编码 (ABILITY_PATH, DOMAIN_PATH, CUSTOM_PACKAGE_PATH, SDK_DOWNLOAD) 连接 uspa.properties
 * 中配置的 FTP 服务 (ftp.host, ftp.port, ftp.user, ftp.password), 进入该编码的基准目录 ftp.path.&lt;编码&gt;
 * (不存在时创建).
 * home 为登录后的用户目录 (去掉末尾的 "/"), cwd 为当前目录的绝对路径; changeWorkingDirectory 与 dirExist
 * 的路径都相对 home, 即 cwd.substring(home.length()).
 */
public class FtpUtil {

    /**
     * The login directory without a trailing slash; every relative path given to
     * changeWorkingDirectory is appended to it.
     */
    public String home;

    /**
     * The absolute current directory, as the server reported it after the last successful
     * changeWorkingDirectory.
     */
    public String cwd;

    private FTPClient client = new FTPClient();

    public FtpUtil(String ftpCode) throws IOException {
        client.setControlEncoding("UTF-8");
        try {
            client.connect(USPAConfUtil.getProperty("ftp.host"), Integer.parseInt(USPAConfUtil.getProperty("ftp.port")));
            if (!client.login(USPAConfUtil.getProperty("ftp.user"), USPAConfUtil.getProperty("ftp.password"))) {
                throw new IOException("FTP login failed: " + client.getReplyString());
            }
            client.enterLocalPassiveMode();
            client.setFileType(FTP.BINARY_FILE_TYPE);
            // removeEnd keeps home from ending in "/", so home + "/base" never doubles the slash;
            // a root login of "/" becomes the empty string.
            home = StringUtils.removeEnd(client.printWorkingDirectory(), "/");
            cwd = home;
            String base = basePath(ftpCode);
            // mkdir creates each level under cwd, which equals home at this point; for example,
            // home "/h" and base "/a/b" create /h/a and then /h/a/b before the directory is
            // entered.
            mkdir(base.substring(1));
            changeWorkingDirectory(base);
        } catch (IOException | RuntimeException e) {
            // 建立失败时关闭已打开的控制连接
            client.disconnect();
            throw e;
        }
    }

    /** 进入相对 home 的目录 */
    public boolean changeWorkingDirectory(String dir) throws IOException {
        // On failure cwd keeps its old value; on success it is re-read from the server rather than
        // built from dir.
        boolean done = client.changeWorkingDirectory(home + dir);
        if (done) {
            cwd = client.printWorkingDirectory();
        }
        return done;
    }

    /** 当前目录下的子目录 name 存在时返回其相对 home 的路径, 否则返回 "" */
    public String dirExist(String name) throws IOException {
        // Existence is tested by trying to enter the directory, and after a success the next line
        // returns to cwd so the session stays where it was; for example, home "/h", cwd "/h/base"
        // and name "x" give "/base/x".
        if (StringUtils.isEmpty(name) || !client.changeWorkingDirectory(cwd + "/" + name)) {
            return "";
        }
        client.changeWorkingDirectory(cwd);
        return cwd.substring(home.length()) + "/" + name;
    }

    /** 在当前目录下创建目录 (可含多级) */
    public void mkdir(String name) throws IOException {
        String dir = cwd;
        for (String part : name.split("/")) {
            if (part.length() > 0) {
                dir = dir + "/" + part;
                // The result of makeDirectory is not checked, so levels that already exist are
                // passed over and creation goes on with the next level.
                client.makeDirectory(dir);
            }
        }
    }

    /** 当前目录下的文件名 (不含目录) */
    public String[] list() throws IOException {
        List<String> names = new ArrayList<String>();
        // Directories and other entries that are not files are skipped.
        for (FTPFile file : client.listFiles(cwd)) {
            if (file.isFile()) {
                names.add(file.getName());
            }
        }
        return names.toArray(new String[0]);
    }

    /** 上传到当前目录 */
    public boolean upload(String fileName, InputStream in) throws IOException {
        // The input stream is closed whether the store succeeds, returns false or throws, so
        // callers cannot reuse it.
        try {
            return client.storeFile(cwd + "/" + fileName, in);
        } finally {
            in.close();
        }
    }

    /** 下载当前目录下的文件 (不关闭输出流) */
    public boolean download(String fileName, OutputStream out) throws IOException {
        return client.retrieveFile(cwd + "/" + fileName, out);
    }

    /** 下载当前目录下 path 子目录中的文件 (不关闭输出流) */
    public boolean downloads(String fileName, String path, OutputStream out) throws IOException {
        // join drops empty or slash-only parts, so path "" gives cwd + "/a.txt" and path "/sub/"
        // gives cwd + "/sub/a.txt".
        return client.retrieveFile(cwd + join(path, fileName), out);
    }

    /** 改名或移动, 两个参数均为绝对路径 */
    public boolean rename(String from, String to) throws IOException {
        return client.rename(from, to);
    }

    /** 删除当前目录下 path 处的文件, 或 (isDir) 连同内容删除目录 */
    public boolean delete(String path, boolean isDir) throws IOException {
        String target = cwd + join(path, "");
        if (!isDir) {
            return client.deleteFile(target);
        }
        // The walk is depth first: every entry, recursing into subdirectories, is deleted before
        // removeDirectory runs; the results for single entries are ignored, and only the final
        // removal is returned.
        for (FTPFile file : client.listFiles(target)) {
            delete(join(path, file.getName()), file.isDirectory());
        }
        return client.removeDirectory(target);
    }

    /** 扩展信息 (DOMAIN_PATH) 基准目录下的文件树, 节点见 getFiles */
    public List<Map> getDomainFiles(String ftpCode) throws IOException {
        return getFiles(ftpCode);
    }

    /**
     * 编码 ftpCode 基准目录下的文件树: 每个节点 {fileName, path (所在目录, 相对基准目录), isDir ("1"/"0"),
     * children (目录的子节点)}
     */
    public List<Map> getFiles(String ftpCode) throws IOException {
        return tree(home + basePath(ftpCode), "");
    }

    private List<Map> tree(String base, String path) throws IOException {
        List<Map> nodes = new ArrayList<Map>();
        for (FTPFile file : client.listFiles(base + join(path, ""))) {
            Map node = new HashMap();
            node.put("fileName", file.getName());
            node.put("path", path);
            node.put("isDir", file.isDirectory() ? "1" : "0");
            if (file.isDirectory()) {
                // join returns a leading "/", which is stripped so that child paths read "a/b",
                // like the path field of their nodes; top-level nodes have the path "".
                node.put("children", tree(base, join(path, file.getName()).substring(1)));
            }
            nodes.add(node);
        }
        return nodes;
    }

    /** "/" + path + "/" + name, 略去空的部分 */
    private static String join(String path, String name) {
        // For example, join("/a/", "b.txt") gives "/a/b.txt", join("a", "") gives "/a", and
        // join("", "") gives "".
        String joined = "";
        for (String part : new String[] { path, name }) {
            if (StringUtils.isNotEmpty(StringUtils.strip(part, "/"))) {
                joined = joined + "/" + StringUtils.strip(part, "/");
            }
        }
        return joined;
    }

    private static String basePath(String ftpCode) {
        // Strips slashes from the configured value and adds one leading slash, so "ability/" and
        // "/ability" both give "/ability".
        return "/" + StringUtils.strip(USPAConfUtil.getProperty("ftp.path." + ftpCode), "/");
    }
}
