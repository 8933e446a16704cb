/*
 * Wraps another SSLSocketFactory so that the sockets it hands out have only TLS 1.2 enabled. Each
 * of the five createSocket overloads passes its arguments unchanged to the delegate, then runs the
 * returned socket through enableTls12. The two cipher-suite queries are answered by the delegate
 * directly, so the protocol list is the only thing that differs from the wrapped factory.
 */
package com.velnerix.bbm.app.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.TlsVersion;

public class Tls12SocketFactory extends SSLSocketFactory {

    final SSLSocketFactory delegate;
    /**
     * Reused for every socket. OkHttp's javaName for TLS_1_2 is "TLSv1.2", so this is a
     * one-element list.
     */
    private static final String[] enabledProtocols = new String[]{TlsVersion.TLS_1_2.javaName()};

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Replaces the socket's enabled protocols rather than adding to them. Sockets that are not an
     * SSLSocket come back unchanged.
     */
    private Socket enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }

        return socket;
    }
}
