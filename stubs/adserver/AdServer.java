/*
 * Stands in for the ad SDK's server (an ad service, not rebuilt): a local HTTP server on 127.0.0.1 that builds each
 * answer from its request. Its paths stand for the requests, whose real paths and hosts are hidden strings:
 * global-config, position-config, bidding/csj, bidding/gdt, bidding/kuaishou and event. It reads HTTP itself, as the
 * SDK's signed header has a hidden (empty) name, which the JDK's own HTTP server refuses.
 */
package adserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A position id names its one source as {@code platform:adType[:ecpm]}: that source's network position id is the
 * position id itself (for Kuaishou, whose scene takes a number, its eCPM in cents, or its ad type without one), and a
 * source with an eCPM is a bidding one (property 5, among the bidding configs), whose bid answers that eCPM.
 */
public final class AdServer implements AutoCloseable {
    /** The event uploads, as their JSON bodies. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    private interface Handler {
        byte[] answer(byte[] body) throws IOException;
    }

    public AdServer() throws IOException {
        handlers.put("global-config", body -> {
            // the request names no position: every position type waits 5 s for its loads and keeps its ads 30 minutes
            return json("{\"\":{\"biddingMode\":1,\"positionAdTypeConfigs\":[{\"overTime\":5000,\"expireTime\":30}]}}");
        });
        handlers.put("position-config", body -> {
            AdConfigProto.AdConfigReq req = AdConfigProto.AdConfigReq.parseFrom(body);
            String[] parts = req.getAdPositionId().split(":");
            NetProtobuf.Response.Builder out = NetProtobuf.Response.newBuilder();
            if (parts.length < 2 || !parts[1].matches("\\d+")) {
                out.setCode(404).setMsg("no such position: " + req.getAdPositionId());
            } else {
                AdConfigProto.AdConfigItem item = AdConfigProto.AdConfigItem.newBuilder().setAdProductID(req.getAdProductId())
                        .setAdPositionID(req.getAdPositionId()).setAdPlatform(parts[0]).setAdType(Integer.parseInt(parts[1]))
                        .setAdId(!parts[0].equals("KuaiShou") ? req.getAdPositionId()
                                : parts.length > 2 ? String.valueOf(Math.round(ecpm(req.getAdPositionId()) * 100)) : parts[1])
                        .setEcpm(ecpm(req.getAdPositionId()))
                        .setProperty(parts.length > 2 ? 5 : 0).setBestWaiting(5000).build();
                // a bidding source goes among the bidding configs, which the SDK's bidding group loads
                AdConfigProto.AdConfigResp.Builder resp = AdConfigProto.AdConfigResp.newBuilder();
                (parts.length > 2 ? resp.addBidConfigs(item) : resp.addConfigs(item)).setStgId(req.getAdPositionId());
                out.setData(resp.build().toByteString());
            }
            return out.build().toByteArray();
        });
        handlers.put("bidding/csj", body -> {
            CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.parseFrom(body);
            // the lot joins the product, the scene and the network position id (its separators are hidden), which ends it
            String lot = req.getAdsLotsCount() == 0 ? "" : req.getAdsLots(0);
            double price = ecpm(lot);
            return proto(price == 0 ? CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(204).build()
                    : CSJS2SBiddingBean.Resp.newBuilder().setAdm(lot).setPrice(price)
                    .addWinNoticeUrl("win:" + lot).addLossNoticeUrl("loss:" + lot).build());
        });
        handlers.put("bidding/gdt", body -> {
            GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.parseFrom(body);
            long cents = Math.round(ecpm(req.getPositionId()) * 100);
            GDTS2SBiddingBean.Resp.Builder resp = GDTS2SBiddingBean.Resp.newBuilder().setToken(req.getBuyerId());
            if (cents > 0) {
                resp.addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder()
                        .setPrice(cents).setNurl("win:" + req.getPositionId()).setLurl("loss:" + req.getPositionId())));
            } else {
                resp.setNbr("no bid");
            }
            return proto(resp.build());
        });
        handlers.put("bidding/kuaishou", body -> {
            KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.parseFrom(body);
            // the network position is a number, the eCPM in cents that the position config gave it
            long cents = req.getPositionId().matches("\\d+") ? Long.parseLong(req.getPositionId()) : 0;
            KuaiShouS2SBiddingBean.KsOriginResponse.Builder bids = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder();
            if (cents > 0) {
                bids.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setBidEcpm(cents).setEcpm(cents)
                        .setWinNoticeUrl("win:" + req.getPositionId()).setLossNoticeUrl("loss:" + req.getPositionId()));
            }
            return proto(KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(bids).build());
        });
        handlers.put("event", body -> {
            // the event uploads (NetRequest) carry plain JSON, and take a plain JSON answer
            events.add(new String(body, StandardCharsets.UTF_8));
            return "{\"\":{}}".getBytes(StandardCharsets.UTF_8);
        });
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    serve(socket);
                } catch (IOException e) {
                    // a closed server or a dropped connection: the next one is served
                }
            }
        }, "ad-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** Reads one request (its line, its headers up to the blank line, its body of Content-Length bytes) and answers it. */
    private void serve(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        String path = line(in).split(" ")[1];
        int length = 0;
        for (String header = line(in); !header.isEmpty(); header = line(in)) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        in.readFully(body);
        Handler handler = handlers.get(path.substring(1).split("\\?")[0]);
        byte[] out = handler == null ? new byte[0] : handler.answer(body);
        OutputStream stream = socket.getOutputStream();
        stream.write(((handler == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Length: " + out.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        stream.write(out);
        stream.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n' && c != -1; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** The eCPM that the position config gives the position id: its third part, 0 for none. */
    private static double ecpm(String positionId) {
        String[] parts = positionId.split(":");
        try {
            return parts.length > 2 ? Double.parseDouble(parts[2]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The config's JSON answer (SecurityNetRequest) is carried as Base64. */
    private static byte[] json(String text) {
        return Base64.getEncoder().encode(text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] proto(MessageLite message) {
        return NetProtobuf.Response.newBuilder().setData(ByteString.copyFrom(message.toByteArray())).build().toByteArray();
    }

    /** The address of one of the requests, e.g. {@code url("position-config")}. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getLocalPort() + "/" + path;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
