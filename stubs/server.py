"""Stand-in for the app's server: server.py PORT COINS ID:TITLE:PRICE ..."""
import json, random, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

coins = int(sys.argv[2])
cards = [{"id": i, "title": t, "price": int(p)} for i, t, p in (a.split(":") for a in sys.argv[3:])]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        global coins
        reply = {"data": cards}
        for card in cards:
            if self.path == "/buyCharge?id=" + card["id"]:
                if card["price"] > coins:
                    reply = {"error": True, "msg": "سکه کافی نیست"}
                else:
                    coins -= card["price"]
                    reply = {"coins": coins, "msg": "کد شارژ %016d" % random.randrange(10 ** 16)}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(reply).encode())


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
