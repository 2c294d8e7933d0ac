// Page side of the JS bridge of BridgeWebView (zct.hsgd.wincrm.winjsbridge.library), injected
// when a page has loaded.
// page -> native: messages are queued and the native side is told through the url
//   yy://__QUEUE_MESSAGE__/ ; it then calls WebViewJavascriptBridge._fetchQueue(), which hands the
//   queue over as yy://return/_fetchQueue/<encoded JSON array>.
// native -> page: WebViewJavascriptBridge._handleMessageFromNative('<JSON message>').
// A message has handlerName, data and, when it wants an answer, callbackId; an answer has
// responseId (the callbackId it answers) and responseData.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }

    var SCHEME = 'yy://';
    var QUEUE_HAS_MESSAGE = '__QUEUE_MESSAGE__/';
    var RETURN_FETCH_QUEUE = 'return/_fetchQueue/';

    var messagingIframe;
    var sendMessageQueue = [];
    var receiveMessageQueue = [];
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function createMessagingIframe(doc) {
        var iframe = doc.createElement('iframe');
        iframe.style.display = 'none';
        doc.documentElement.appendChild(iframe);
        return iframe;
    }

    function notifyNative(path) {
        messagingIframe.src = SCHEME + path;
    }

    // the page sets the handler for messages that name no handler, then queued messages are run
    function init(defaultHandler) {
        if (WebViewJavascriptBridge._messageHandler) {
            throw new Error('WebViewJavascriptBridge.init called twice');
        }
        WebViewJavascriptBridge._messageHandler = defaultHandler;
        var queued = receiveMessageQueue;
        receiveMessageQueue = null;
        for (var i = 0; i < queued.length; i++) {
            dispatchMessageFromNative(queued[i]);
        }
    }

    function send(data, responseCallback) {
        doSend({ data: data }, responseCallback);
    }

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        doSend({ handlerName: handlerName, data: data }, responseCallback);
    }

    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        notifyNative(QUEUE_HAS_MESSAGE);
    }

    function fetchQueue() {
        var queueJson = JSON.stringify(sendMessageQueue);
        sendMessageQueue = [];
        notifyNative(RETURN_FETCH_QUEUE + encodeURIComponent(queueJson));
    }

    function dispatchMessageFromNative(messageJson) {
        setTimeout(function () {
            var message = JSON.parse(messageJson);
            var responseCallback;
            if (message.responseId) {
                responseCallback = responseCallbacks[message.responseId];
                if (!responseCallback) {
                    return;
                }
                delete responseCallbacks[message.responseId];
                responseCallback(message.responseData);
                return;
            }
            if (message.callbackId) {
                var callbackResponseId = message.callbackId;
                responseCallback = function (responseData) {
                    doSend({ responseId: callbackResponseId, responseData: responseData });
                };
            }
            var handler = message.handlerName
                ? messageHandlers[message.handlerName]
                : WebViewJavascriptBridge._messageHandler;
            if (!handler) {
                if (window.console) {
                    console.log('WebViewJavascriptBridge: no handler for ' + message.handlerName);
                }
                return;
            }
            try {
                handler(message.data, responseCallback);
            } catch (e) {
                if (window.console) {
                    console.log('WebViewJavascriptBridge: handler threw', e);
                }
            }
        });
    }

    function handleMessageFromNative(messageJson) {
        if (receiveMessageQueue) {
            receiveMessageQueue.push(messageJson);
        } else {
            dispatchMessageFromNative(messageJson);
        }
    }

    messagingIframe = createMessagingIframe(document);

    window.WebViewJavascriptBridge = {
        init: init,
        send: send,
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchQueue: fetchQueue,
        _handleMessageFromNative: handleMessageFromNative
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
