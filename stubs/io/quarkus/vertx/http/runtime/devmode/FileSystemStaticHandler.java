package io.quarkus.vertx.http.runtime.devmode;

/**
 * Stand-in for quarkus-vertx-http's FileSystemStaticHandler, which serves files in development
 * mode; this program runs in normal mode and only hands its StaticWebRootConfiguration on.
 */
public class FileSystemStaticHandler {

    /**
     * A folder of static files and the web root that it is served under.
     */
    public static class StaticWebRootConfiguration {

        private String fileSystem;

        private String webRoot;

        public void setFileSystem(String fileSystem) {
            this.fileSystem = fileSystem;
        }

        public void setWebRoot(String webRoot) {
            this.webRoot = webRoot;
        }
    }
}
