/*
 * Drives an OBD adapter reached through BluetoothHelper's socket. Each command is written as text,
 * the reply is read up to the '>' prompt, and the wrapper's parsed JSON becomes sensor values,
 * trouble codes, a VIN or component status. initialize resets and configures the adapter, then
 * fills ecuSupportedPids with the PIDs each ECU reports. readSensorData and readEcuComponents pick
 * their commands from that map, so before it is filled readSensorData fails and readEcuComponents
 * sends no query. monitorSensors repeats readSensorData on an io thread until stop sets the
 * volatile flag, summing samples in ecuDataByKey, which getLatestData reads back as averages.
 */
package tw.alnonia.ai.io;

import android.bluetooth.BluetoothSocket;

import com.github.pires.obd.exceptions.NoDataException;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

import timber.log.Timber;

import tw.alnonia.ai.data.ATCommand;
import tw.alnonia.ai.data.EcuComponent;
import tw.alnonia.ai.data.EcuDisplay;
import tw.alnonia.ai.data.EcuSensorData;
import tw.alnonia.ai.data.Mode1ObdCommand;
import tw.alnonia.ai.data.Mode3ObdCommand;
import tw.alnonia.ai.data.Mode7ObdCommand;
import tw.alnonia.ai.data.Mode9ObdCommand;
import tw.alnonia.ai.data.ModeAObdCommand;
import tw.alnonia.ai.data.ObdCommandBuilderWrapper;
import tw.alnonia.ai.data.ObdCommandWrapper;
import tw.alnonia.ai.data.api.model.ObdData;

@Singleton
public class ObdHelper {

    // Accumulates sensor samples so an average can be reported later
    static class TrainEcuData {
        /**
         * Starts at 1 because the sample passed to the constructor already counts as the first
         * one.
         */
        private int sampleCount = 1;
        /**
         * True while data.value holds the mean rather than the running sum, so neither the
         * division nor its reversal happens twice.
         */
        private boolean averaged = false;
        /**
         * The first sample object itself is kept, and its value field is overwritten as the sum
         * and the mean.
         */
        private EcuSensorData data;
        TrainEcuData(EcuSensorData data) {
            this.data = data;
        }
        /**
         * The value is a running sum until this divides it in place; the next accumulate restores
         * the sum. For example, samples 10, 20 and 30 sum to 60 over 3 samples and give 20.
         */
        public EcuSensorData getAveragedData() {
            // Divides only on the first call after an accumulate, so calling getLatestData
            // repeatedly returns the same mean instead of dividing again.
            if (!averaged) {
                data.value /= sampleCount;
                averaged = true;
            }
            return this.data;
        }
        public void accumulate(EcuSensorData newData) {
            // Multiplying back restores the sum before adding. For example, a mean of 20 over 3
            // samples becomes 60, and a new sample of 40 makes 100 over 4 samples.
            if (averaged) {
                data.value *= sampleCount;
                averaged = false;
            }
            data.value += newData.value;
            sampleCount++;
        }
    }

    final BluetoothHelper bluetoothHelper;
    /**
     * Volatile so that a stop() call from another thread is seen by the monitorSensors loop
     * running on an io thread.
     */
    volatile boolean stopped = false;
    /**
     * Maps each ECU id to the hex PID strings it reported in the support queries. Lists are only
     * appended to; readSensorData merges them into a set, so a repeated entry does not send a
     * repeated command.
     */
    Map<String, ArrayList<String>> ecuSupportedPids = Maps.newHashMap();
    /**
     * A tree map, so getLatestData lists averages in ascending order of the sensor description
     * used as key.
     */
    Map<String, TrainEcuData> ecuDataByKey = Maps.newTreeMap();
    JsonParser parser = new JsonParser();

    @Inject ObdHelper(BluetoothHelper bluetoothHelper) {
        this.bluetoothHelper = bluetoothHelper;
    }

    /**
     * Wraps one request/response exchange in an Observable whose callable runs on the io scheduler
     * and emits the parsed reply or an error. Error fields inside the reply are left for callers
     * to check.
     */
    private Observable<JsonObject> executeCommand(final ObdCommandWrapper cmd) {
        return Async.fromCallable(new Callable<JsonObject>() {
            @Override
            public JsonObject call() throws Exception {
                // Fails with an IOException before touching the socket. monitorSensors treats an
                // IOException cause as the signal to stop monitoring.
                if (!bluetoothHelper.isConnected()) {
                    throw new IOException("Bluetooth is disconnected");
                }
                try {
                    BluetoothSocket socket = bluetoothHelper.getSocket();
                    InputStream inputStream = socket.getInputStream();
                    OutputStream outputStream = socket.getOutputStream();
                    // The carriage return ends the command line for the adapter; without it the
                    // adapter would not start answering.
                    outputStream.write((cmd.getCommandString() + "\r").getBytes());
                    outputStream.flush();
                    // Collects every reply character except the '>' prompt, which marks the end of
                    // the reply.
                    StringBuilder sb = new StringBuilder();
                    boolean foundEOP = false;
                    // Each of at most four rounds sleeps 50 ms, then reads what has arrived, until
                    // '>'. If no prompt arrives after four rounds, the command fails as a timeout.
                    for (int i = 0; i < 4; i++) {
                        Thread.sleep(50);//Wait for ELM Chip to write response
                        while (inputStream.available() > 0) {
                            // Each byte read is cast straight to a char, so the reply is treated
                            // as single-byte text.
                            char chr = (char) inputStream.read();
                            if (chr == '>') {
                                foundEOP = true;
                                break;
                            }
                            sb.append(chr);
                        }
                        if (foundEOP) {
                            break;
                        }
                    }
                    if (!foundEOP) {
                        throw new RuntimeException("obdCommand Timeout");
                    }
                    // The wrapper turns the raw text into a JSON string. getAsJsonObject throws if
                    // that string does not parse to an object, and the observable then errors.
                    String response = cmd.parseResponse(sb.toString());
                    return parser.parse(response).getAsJsonObject();
                }
                catch (Exception e) {
                    throw e;
                }
            }
        }, Schedulers.io());
    }

    /**
     * Like executeCommand, but reply errors become exceptions and a multi-ECU reply is reduced to
     * a single Result object.
     */
    private Observable<JsonObject> executeCommandChecked(final ObdCommandWrapper cmd) {
        return executeCommand(cmd).map(new Func1<JsonObject, JsonObject>() {
            @Override
            public JsonObject call(JsonObject msg) {
                final JsonElement error = msg.get("Error");
                if (error != null) {
                    final String errorMsg = error.getAsString();
                    // The literal "NoDataException" error maps to NoDataException so callers can
                    // tell it apart. Other errors become a RuntimeException naming the command
                    // string.
                    if (errorMsg.compareTo("NoDataException") == 0) {
                        throw new NoDataException();
                    }
                    throw new RuntimeException(String.format("%s %s",
                            cmd.getCommandString(), errorMsg));
                }

                // Use the result of the ECU with the lowest id
                final JsonArray ecuDataArray = msg.get("EcuData").getAsJsonArray();
                // An empty EcuData array makes get(0) throw, which errors the observable.
                JsonObject lowestEcuResult = ecuDataArray.get(0).getAsJsonObject().get("Result")
                        .getAsJsonObject();
                // Ids are parsed as hex: with ids "10" and "0A" the values are 16 and 10, so the
                // second entry's Result wins.
                long addr = Long.parseLong(ecuDataArray.get(0).getAsJsonObject()
                        .get("EcuId").getAsString(), 16);
                for (int i = 1, size = ecuDataArray.size(); i < size; i++) {
                    long checkAddr = Long.parseLong(ecuDataArray.get(i)
                            .getAsJsonObject().get("EcuId").getAsString(), 16);
                    if (checkAddr < addr) {
                        lowestEcuResult = ecuDataArray.get(i).getAsJsonObject().get("Result")
                                .getAsJsonObject();
                        addr = checkAddr;
                    }
                }
                return lowestEcuResult;
            }
        });
    }

    /**
     * Emits a single true and completes once the support queries have walked as far as the ECUs
     * report, and forwards any other error to the subscriber.
     */
    final Observable<Boolean> querySupportedPids() {
        // Query all supported pids
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Eight support queries, one per 32-PID range. concatWith sends them one after
                // another, so the chain can stop part way.
                Observable<JsonObject> resp1to20 = executeCommand(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.OBD_PID_SUPPORT_01_20));
                Observable<JsonObject> resp21to40 = executeCommand(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.OBD_PID_SUPPORT_21_40));
                Observable<JsonObject> resp41to60 = executeCommand(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.OBD_PID_SUPPORT_41_60));
                Observable<JsonObject> resp61to80 = executeCommand(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.OBD_PID_SUPPORT_61_80));
                Observable<JsonObject> resp81toA0 = executeCommand(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.OBD_PID_SUPPORT_81_A0));
                Observable<JsonObject> respA1toC0 = executeCommand(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.OBD_PID_SUPPORT_A1_C0));
                Observable<JsonObject> respC1toE0 = executeCommand(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.OBD_PID_SUPPORT_C1_E0));
                Observable<JsonObject> respE1toFF = executeCommand(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.OBD_PID_SUPPORT_E1_FF));
                resp1to20.concatWith(resp21to40)
                        .concatWith(resp41to60)
                        .concatWith(resp61to80)
                        .concatWith(resp81toA0)
                        .concatWith(respA1toC0)
                        .concatWith(respC1toE0)
                        .concatWith(respE1toFF)
                        .map(new Func1<JsonObject, Void>() {
                            @Override
                            public Void call(JsonObject msg) {
                                // parse results
                                JsonElement errElem = msg.get("Error");
                                if (errElem != null) {
                                    throw new RuntimeException(errElem.getAsString());
                                }
                                // loop over each ECU
                                final JsonArray ecuDataArray = msg.get("EcuData").getAsJsonArray();
                                // Stays true unless some ECU lists the PID that opens the next
                                // range ("20", "40", … "E0"). A reply with no such PID ends the
                                // walk.
                                boolean isNoDataException = true;
                                for (int i = 0, size = ecuDataArray.size(); i < size; i++) {
                                    // collect the PIDs this ECU reports as supported
                                    try {
                                        String ecuId = ecuDataArray.get(i).getAsJsonObject().get("EcuId").getAsString();
                                        final JsonArray idList = ecuDataArray.get(i).getAsJsonObject() // the i-th element
                                                .get("Result").getAsJsonObject()  // Get the result object
                                                .get("IDList").getAsJsonArray();  // The list is on the "IDList"
                                        ArrayList<String> pidStrList = new ArrayList<>();
                                        for (int j = 0, pidListSize = idList.size(); j < pidListSize; j++)
                                            pidStrList.add(idList.get(j).getAsString());
                                        // For example, if the 01-20 reply lists "0C" and "0D" but
                                        // not "20", NoDataException is thrown after those PIDs are
                                        // stored, and the 21-40 query and the later ones are never
                                        // sent.
                                        if (pidStrList.contains("20") ||
                                                pidStrList.contains("40") ||
                                                pidStrList.contains("60") ||
                                                pidStrList.contains("80") ||
                                                pidStrList.contains("A0") ||
                                                pidStrList.contains("C0") ||
                                                pidStrList.contains("E0"))
                                            isNoDataException = false;  // Something is found
                                        ArrayList<String> pidList = ecuSupportedPids.get(ecuId);
                                        if (pidList == null) {
                                            pidList = new ArrayList<>();
                                            ecuSupportedPids.put(ecuId, pidList);
                                        }
                                        pidList.addAll(pidStrList);
                                    } catch (Exception e) {
                                        Timber.d(e, "rxGetMode1Commands");
                                    }
                                }
                                if (isNoDataException) {
                                    throw new NoDataException();
                                }
                                return null;
                            }
                        }).subscribe(new Observer<Void>() {
                            @Override
                            public void onError(Throwable e) {
                                // NoDataException is the normal end of the range walk, so it is
                                // reported as success. Any other failure, such as a timeout or an
                                // Error field, goes to the subscriber as an error.
                                if(!(e instanceof NoDataException)) {
                                    Timber.w(e, "rxGetMode1Commands");
                                    subscriber.onError(e);
                                } else {
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                }
                            }

                            // The map step emits only null, so values carry no information; only
                            // the end signals matter.
                            @Override
                            public void onNext(Void nVoid) {
                                // NOTHING HERE
                            }

                            @Override
                            public void onCompleted() {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }
                        });
            }
        });
    }

    /**
     * Merges every supported PID, removes the blacklisted ones, sends one Mode 1 command for each
     * in turn, and turns the combined result fields into EcuSensorData.
     */
    final Observable<List<EcuSensorData>> readSensorData() {
        return Observable.create(new Observable.OnSubscribe<Set<String>>() {
            @Override
            public void call(Subscriber<? super Set<String>> subscriber) {
                // compile all PIDs
                Set<String> pids = new HashSet<>();
                for (Map.Entry<String, ArrayList<String>> entry : ecuSupportedPids.entrySet()) {
                    for (String pid : entry.getValue()) {
                        pids.add(pid);
                    }
                }
                // Removes the range-support PIDs and the monitor-status PIDs 01 and 41, which
                // readEcuComponents reads separately, along with the other PIDs listed.
                String[] blackList = new String[] {
                        "20", "40", "60", "80", "A0", "C0", "E0",  // PID SUPPORT queries
                        "02", "03",
                        "01", "41",     // MONITOR STATUS
                        "13", "1C", "1D", "1E", "1F",
                        "21", "30", "31",
                        "4D", "4E", "4F", "50",
                        "51",
                        "5F",
                };
                for(String blackListPid : blackList) {
                    pids.remove(blackListPid);
                }
                // The set is emitted even when empty; the flatMap below then turns an empty or
                // unusable set into an error.
                subscriber.onNext(pids);
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<Set<String>, Observable<Map<String, String>>>() {

            @Override
            public Observable<Map<String, String>> call(Set<String> strings) {
                // Creating observables from supported PIDs
                Observable<JsonObject> resultObs = null;
                for (String s : strings) {
                    // The PID string is parsed as hex, so "0C" looks up PID 12. PIDs without a
                    // matching command are logged and skipped.
                    Mode1ObdCommand cmd = Mode1ObdCommand.findByPid(Integer.parseInt(s, 16));
                    if(cmd == null) {
                        Timber.e("Null command: " + s);
                        continue;
                    }
                    // Builds one concat chain, so the commands go out one at a time in the set's
                    // iteration order.
                    if (resultObs == null) {
                        resultObs = executeCommand(ObdCommandBuilderWrapper.wrap(cmd));
                    } else {
                        resultObs = resultObs.concatWith(executeCommand(ObdCommandBuilderWrapper.wrap(cmd)));
                    }
                }
                // Reached when no supported PID maps to a command, for instance before
                // querySupportedPids has filled ecuSupportedPids.
                if (resultObs == null) {
                    return Observable.error(new RuntimeException("No available powertrain cmds."));
                }
                // Extracting the JsonObject result
                return resultObs.map(new Func1<JsonObject, JsonObject>() {
                    @Override
                    public JsonObject call(JsonObject msg) {
                        // parse results
                        JsonElement errElem = msg.get("Error");
                        // An Error field in any reply ends the whole concat chain, so no partial
                        // list is produced.
                        if(errElem != null) {
                            String errMsg = errElem.getAsString();
                            throw new RuntimeException(errMsg);
                        }
                        JsonElement ecuDataArray = msg.get("EcuData");
                        // A reply without EcuData yields null, which the filter below removes
                        // before toList.
                        if(ecuDataArray == null) {
                            // TODO: no data
                            return null;
                        }
                        // Only the first ECU's result is used here, unlike executeCommandChecked,
                        // which picks the lowest id.
                        return ecuDataArray.getAsJsonArray()   // first ECU only
                                .get(0).getAsJsonObject()
                                .get("Result").getAsJsonObject();
                    }
                }).filter(new Func1<JsonObject, Boolean>() {
                    @Override
                    public Boolean call(JsonObject jsonObject) {
                        if(jsonObject == null) {
                            // No result, don't emit this one
                            return false;
                        } else
                            return true;
                    }
                }).toList().map(new Func1<List<JsonObject>, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(List<JsonObject> results) {
                        // make a Map<String, String> for ECU values (after transform processing)
                        Map<String, String> ecuValues = new HashMap<>();
                        // Fields from all replies go into one flat map; a key present in two
                        // results keeps the later value.
                        for (JsonObject pidResult : results) {
                            for (Map.Entry<String, JsonElement> entry : pidResult.entrySet()) {
                                // NOTE: the double is formatted string ex: "1.345",
                                // so need to parse back to double
                                ecuValues.put(entry.getKey(), entry.getValue().getAsString());
                            }
                        }
                        return ecuValues;
                    }
                });
            }
        }).map(new Func1<Map<String, String>, List<EcuSensorData>>() {
            @Override
            public List<EcuSensorData> call(Map<String, String> ecuValues) {
                ArrayList<EcuSensorData> sensorData = new ArrayList<>();
                for (Map.Entry<String, String> entry : ecuValues.entrySet()) {
                    // A value that is not numeric throws NumberFormatException here and fails the
                    // read.
                    double value = Double.parseDouble(entry.getValue());
                    EcuDisplay.EcuValue valueEnum = EcuDisplay.EcuValue.findByName(entry.getKey());
                    // Field names with no matching EcuValue are dropped silently.
                    if (valueEnum != null) {
                        sensorData.add(new EcuSensorData(valueEnum, value));
                    }
                }
                return sensorData;
            }
        });
    }

    /**
     * The returned observable runs on the io scheduler and emits true only if the reset,
     * configuration and PID queries finish within the timeout. It emits false if they fail or time
     * out.
     */
    public Observable<Boolean> initialize(int timeout, TimeUnit units) {
        // A new executor is created on every initialize call. It gives the work its own thread so
        // Future.get can bound it by the timeout.
        final ExecutorService service = Executors.newSingleThreadExecutor();
        return Async.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws InterruptedException, ExecutionException {
                // Throws without a message when disconnected, so the observable errors instead of
                // emitting false.
                if (!bluetoothHelper.isConnected()) {
                    throw new RuntimeException();
                }
                Future<Boolean> boolFuture = service.submit(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        Boolean ret;
                        try {
                            // Six AT commands go out in order, each mapped to true, then
                            // querySupportedPids is appended. last() returns its true, and any
                            // exception along the way becomes false.
                            ret = executeCommand(ObdCommandBuilderWrapper.wrap(ATCommand.RESET))
                                    .concatWith(executeCommand(ObdCommandBuilderWrapper.wrap(ATCommand.ECHO_OFF)))
                                    .concatWith(executeCommand(ObdCommandBuilderWrapper.wrap(ATCommand.HEADER_ON)))
                                    .concatWith(executeCommand(ObdCommandBuilderWrapper.wrap(ATCommand.LINE_FEED_OFF)))
                                    .concatWith(executeCommand(ObdCommandBuilderWrapper.wrap(ATCommand.TIMEOUT)))
                                    .concatWith(executeCommand(ObdCommandBuilderWrapper.wrap(ATCommand.SET_PROTOCOL)))
                                    .map(new Func1<JsonObject, Boolean>() {
                                        @Override
                                        public Boolean call(JsonObject jsonObject) {
                                            return true;
                                        }
                                    }).concatWith(querySupportedPids()).toBlocking().last();
                        } catch (Exception e) {
                            Timber.w(e, "Failed to Initiate ObdHelper");
                            ret = false;
                        }
                        return ret;
                    }
                });
                Boolean ret;
                try {
                    // For example, with a timeout of 10 and SECONDS, the wait ends after 10
                    // seconds. ExecutionException and InterruptedException are not caught and
                    // error the observable.
                    ret = boolFuture.get(timeout, units);
                } catch (TimeoutException e) {
                    Timber.w(e, "Failed to initiate the obd adapter!");
                    // cancel(true) interrupts the worker thread, which may be blocked in a
                    // command's sleep or in the blocking wait.
                    boolFuture.cancel(true);
                    service.shutdownNow();
                    ret = false;
                } finally {
                    // Runs on every path, so the executor's thread also ends after a successful or
                    // failed run.
                    service.shutdown();
                }
                return ret;
            }
        }, Schedulers.io());
    }

    /**
     * Emits one list per completed read and loops until stop(). It completes only after stop and
     * errors on the first exception that escapes an iteration.
     */
    public Observable<List<ObdData>> monitorSensors(final boolean clearData) {
        return Observable.create(new Observable.OnSubscribe<List<ObdData>>() {
            @Override
            public void call(Subscriber<? super List<ObdData>> subscriber) {
                if (!bluetoothHelper.isConnected()) {
                    subscriber.onError(new IOException("Bluetooth is disconnected"));
                    return;
                }
                // Reset on each subscription, so a stop() made before subscribing does not prevent
                // the loop; stop only ends a running loop.
                stopped = false;
                // Clearing discards earlier sums, so getLatestData afterwards averages only
                // samples from this run.
                if(clearData)
                    ecuDataByKey.clear();
                while (!stopped) {
                    try {
                        List<EcuSensorData> data = new ArrayList<>();
                        // read sensorData
                        try {
                            // Failures whose final cause is not an IOException are swallowed. data
                            // then stays empty, an empty list is emitted, and the loop retries.
                            data = ObdHelper.this.readSensorData().toBlocking().first();
                        } catch (Exception e) {
                            // getFinalCause walks the cause chain, so a disconnect wrapped by Rx
                            // is still recognised.
                            Throwable orig = Exceptions.getFinalCause(e);
                            if (orig != null && orig instanceof IOException)
                                throw (IOException) orig;
                        }
                        // data handling
                        List<ObdData> obdDataList = Lists.newArrayList();
                        for (EcuSensorData ecuSensorData : data) {
                            Timber.d(ecuSensorData.toString());
                            obdDataList.add(new ObdData(ecuSensorData));

                            // Train sensor data
                            TrainEcuData existing = ecuDataByKey.get(ecuSensorData.description);
                            // The first sample for a description starts a running sum; later ones
                            // with the same description are added to it.
                            if (existing == null) {
                                TrainEcuData trained = new TrainEcuData(ecuSensorData);
                                ecuDataByKey.put(ecuSensorData.description, trained);
                            } else {
                                existing.accumulate(ecuSensorData);
                            }
                        }
                        subscriber.onNext(obdDataList);
                    } catch (Exception e) {
                        Timber.w(e, "Stop monitoring with exception");
                        // Ends monitoring without onCompleted; the subscriber sees only the error.
                        subscriber.onError(e);
                        return;
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    public void stop() {
        // Takes effect at the next check of the loop, after the current read finishes.
        stopped = true;
    }

    /**
     * Returns one averaged entry per description seen since the last clear, or an empty list if
     * nothing was collected. Each call divides the shared sums in place through getAveragedData.
     */
    public List<ObdData> getLatestData() {
        List<ObdData> obdDataList = Lists.newArrayList();
        for (Map.Entry<String, TrainEcuData> entry : ecuDataByKey.entrySet()) {
            obdDataList.add(new ObdData(entry.getValue().getAveragedData()));
        }
        return obdDataList;
    }

    public Observable<List<String>> readDtcs() {
        // Replaces a failed query with an empty object, so one failing mode does not stop the
        // other two. An empty object is later skipped because it has no EcuData.
        final Func1<Throwable, JsonObject> emptyOnError = new Func1<Throwable, JsonObject>() {
                    @Override
                    public JsonObject call(Throwable throwable) {
                        return new JsonObject();
                    }
                };
        // Current, pending and permanent trouble codes are requested in that order, and toList
        // waits for all three.
        return executeCommand(ObdCommandBuilderWrapper.wrap(Mode3ObdCommand.DTC_CURRENT)).onErrorReturn(emptyOnError)
                .concatWith(executeCommand(ObdCommandBuilderWrapper.wrap(Mode7ObdCommand.DTC_PENDING)).onErrorReturn(emptyOnError))
                .concatWith(executeCommand(ObdCommandBuilderWrapper.wrap(ModeAObdCommand.DTC_PERMANENT)).onErrorReturn(emptyOnError))
                .toList().map(new Func1<List<JsonObject>, List<String>>() {
                    @Override
                    public List<String> call(List<JsonObject> results) {
                        // A set merges codes reported by several ECUs or several modes, so the
                        // returned list has no duplicates and no fixed order.
                        HashSet<String> dtcs = new HashSet<>();
                        for (JsonObject msg : results) {
                            if(msg.get("Error") != null)
                                continue;
                            JsonElement elem = msg.get("EcuData");
                            if(elem == null)
                                continue;
                            final JsonArray ecuDataArray = elem.getAsJsonArray();
                            for (int i = 0, size = ecuDataArray.size(); i < size; i++) {
                                // collect the DTCs reported by each ECU
                                try {
                                    final JsonArray dtcList = ecuDataArray.get(i).getAsJsonObject() // the i-th element
                                            .get("Result").getAsJsonObject()  // Get the result object
                                            .get("DTCList").getAsJsonArray();  // The list is "DTCList"
                                    for (int j = 0, jSize = dtcList.size(); j < jSize; j++) {
                                        dtcs.add(dtcList.get(j).getAsString());
                                    }
                                } catch (Exception e) {
                                    Timber.w(e, "Failed to trans dtcList");
                                }
                            }
                        }
                        return new ArrayList<>(dtcs);
                    }
                });
    }

    /**
     * Uses the checked path, so an Error field, including NoDataException, errors the observable.
     * The VIN comes from the lowest-id ECU.
     */
    public Observable<String> readVin() {
        return executeCommandChecked(ObdCommandBuilderWrapper.wrap(Mode9ObdCommand.VEHICLE_IDENTIFICATION_NUMBER))
                .map(new Func1<JsonObject, String>() {
                    @Override
                    public String call(JsonObject jsonObject) {
                        return jsonObject.get("VIN").getAsString();
                    }
                });
    }

    /**
     * One builder is shared by both queries. Each map step feeds it a result, and build runs only
     * after the chosen queries finish.
     */
    public Observable<List<EcuComponent>> readEcuComponents() {
        // PID: 01
        final EcuComponent.Builder builder = new EcuComponent.Builder();
        // Only constructing these observables sends nothing. A command goes out only if the branch
        // below subscribes to it.
        Observable<Void> monitorStatusQuery = executeCommandChecked(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.MONITOR_STATUS))
                .map(new Func1<JsonObject, Void>() {
                    @Override
                    public Void call(JsonObject jsonObject) {
                        builder.monitorStatus(jsonObject);
                        return null;
                    }
                });
        Observable<Void> monitorStatusAdvanceQuery = executeCommandChecked(ObdCommandBuilderWrapper.wrap(Mode1ObdCommand.MONITOR_STATUS_ADVANCE))
                .map(new Func1<JsonObject, Void>() {
                    @Override
                    public Void call(JsonObject jsonObject) {
                        builder.monitorStatusAdvance(jsonObject);
                        return null;
                    }
                });

        boolean requires01PID = false;
        boolean requires41PID = false;
        // The choice uses ecuSupportedPids as it stands when this method is called, not when the
        // result is subscribed.
        for(Map.Entry<String, ArrayList<String>> ecuPids : ecuSupportedPids.entrySet()) {
            for(String pid : ecuPids.getValue()) {
                if(pid.compareTo("01") == 0)
                    requires01PID = true;
                else if(pid.compareTo("41") == 0)
                    requires41PID = true;
            }
        }
        Observable<List<EcuComponent>> retObs;
        if (requires01PID && requires41PID) {
            // When both PIDs are supported, both queries run in order and toList waits for both
            // before a single build.
            retObs = monitorStatusQuery.concatWith(monitorStatusAdvanceQuery).toList().map(new Func1<List<Void>, List<EcuComponent>>() {
                @Override
                public List<EcuComponent> call(List<Void> nothing) {
                    return builder.build();
                }
            });
        } else if (requires01PID) {
            retObs = monitorStatusQuery.map(new Func1<Void, List<EcuComponent>>() {
                @Override
                public List<EcuComponent> call(Void aVoid) {
                    return builder.build();
                }
            });
        } else if (requires41PID) {

            retObs = monitorStatusAdvanceQuery.map(new Func1<Void, List<EcuComponent>>() {
                @Override
                public List<EcuComponent> call(Void aVoid) {
                    return builder.build();
                }
            });
        } else {
            // With neither PID supported, no command is sent and the builder is built without any
            // status data.
            retObs = Observable.just(builder.build());
        }
        return retObs;
    }
}
