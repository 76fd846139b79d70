#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had.

One HTTP server (port 80 of 127.0.0.1, or env BACKEND_PORT and BACKEND_HOST) answering http://ANY-HOST/services/NAME.php from
stubs/data.json and the request's parameters (query string and form body alike), the way the app
reads the answers: JSON arrays with the keys the code reads, an empty body for a list without rows,
the literal "success" (with its quotes) where the code compares with it. It keeps what forms send
(in memory), serves /uploads/NAME from the uploaded files and stubs/files/.
Test hooks: GET /__reset reloads data.json and forgets what forms sent; GET /__state shows it;
GET /__delete?table=T&FIELD=VALUE... drops the rows of T whose fields equal the values (all rows
without a FIELD); GET /__empty?body=B makes a list without rows answer B; GET /__fail?name=N makes
N.php close the connection with no answer, as a failed request. /__reset undoes both.
"""
import json
import os
import shutil
import signal
import sys
import tempfile
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, unquote, urlsplit
import mimetypes

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
UPLOADS_URL = "http://app.events.example/uploads/"
SUCCESS = '"success"'
FAILURE = '"failure"'

lock = threading.Lock()
db = {}
empty_body = ""
failing = set()
upload_dir = tempfile.mkdtemp(prefix="backend-uploads-")


def reset():
    global db, empty_body
    with open(os.path.join(HERE, "data.json")) as f:
        data = json.load(f)
    with lock:
        db = data
        empty_body = ""
        failing.clear()
        for name in os.listdir(upload_dir):
            os.remove(os.path.join(upload_dir, name))


def rows(table, keys, **match):
    """The rows of table whose fields equal match, with exactly keys."""
    return [{k: r[k] for k in keys} for r in db[table]
            if all(r.get(f) == v for f, v in match.items())]


def user(user_id):
    return next((u for u in db["users"] if u["user_id"] == user_id), None)


EVENT_KEYS = ["event_id", "event_name", "event_from", "event_to", "event_venue", "event_desc",
              "an_event_image", "event_desc_more", "event_image", "location_map"]
AGENDA_KEYS = ["agenda_id", "event_id", "agenda_name", "agenda_date", "agenda_from", "agenda_to",
               "agenda_desc"]


def days(event_id):
    out = []
    for r in db["agenda"]:
        if r["event_id"] == event_id and r["day"] not in out:
            out.append(r["day"])
    return out


def events(p):
    if p.get("type") == "past":
        years = sorted({e["event_from"][-4:] for e in db["events"] if e["type"] == "past"},
                       reverse=True)
        return [{"event_year": y} for y in years]
    return rows("events", EVENT_KEYS, type="upcoming")


def eventsall(p):
    return [dict(event_id=e["event_id"], event_year=e["event_from"][-4:],
                 **{k: e[k] for k in ["event_name", "event_from", "event_to", "event_venue",
                                      "event_desc", "event_image"]})
            for e in db["events"] if e["type"] == "past"]


def eventbanner(p):
    kind = {e["event_id"]: e["type"] for e in db["events"]}
    return [dict(r, event_type=kind.get(r["event_id"], "past"))
            for r in rows("banners", ["event_id", "image"], event_id=p.get("event_id"))]


def agenda(p):
    ev = p.get("event_id")
    out = {"Day%d" % (i + 1): rows("agenda", AGENDA_KEYS, event_id=ev, day=d)
           for i, d in enumerate(days(ev))}
    return out or None


def solutions(p):
    found = rows("solutions", ["solution_id", "solutions", "floor_plan"], hall_id=p.get("solution_id"))
    return found or "no data found"


def login(p):
    u = next((u for u in db["users"] if u["username"] == p.get("username")
              and u["password"] == p.get("password")), None)
    if u is None:
        return FAILURE
    return [{"username": u["username"], "user_id": u["user_id"],
             "fullname": u["fname"] + " " + u["lname"], "photo": u["profile_photo"]}]


def feedback(p):
    db["feedback"].append({k: p.get(k, "") for k in
                           ["name", "email", "country", "message", "profession", "companay"]})
    return SUCCESS


def changepassword(p):
    u = user(p.get("user_id"))
    if u is None or u["password"] != p.get("old_pswd"):
        return FAILURE
    u["password"] = p.get("new_pswd", "")
    return SUCCESS


def user_update(p):
    u = user(p.get("user_id"))
    if u is None:
        return FAILURE
    for field, param in [("fname", "fname"), ("lname", "lname"), ("phone", "phoneno"),
                         ("email_addr", "email"), ("address", "address"), ("address2", "address2"),
                         ("city", "city"), ("state", "state"), ("country", "country")]:
        if param in p:
            u[field] = p[param]
    pic = p.get("profilepic", "")
    if pic and pic != "null":
        u["profile_photo"] = UPLOADS_URL + os.path.basename(pic)
    return SUCCESS


def supportrequest(p):
    db["support"].append({"user_id": p.get("user_id", ""), "question": p.get("question", ""),
                          "reply": ""})
    return SUCCESS


def by_event(table, keys):
    return lambda p: rows(table, keys, event_id=p.get("event_id"))


ROUTES = {
    "events": events,
    "eventsall": eventsall,
    "eventbanner": eventbanner,
    "eventspeaker": by_event("speakers", ["event_id", "name", "programme", "image_name",
                                          "user_description"]),
    "agenda": agenda,
    "programmedays": lambda p: [{"day": d} for d in days(p.get("event_id"))],
    "programmedetailsbyday": lambda p: rows("agenda", AGENDA_KEYS + ["coordinator"],
                                            event_id=p.get("event_id"), day=p.get("day")),
    "highlights": by_event("highlights", ["event_id", "highlight_title", "highlight_image"]),
    "exhibitors": by_event("exhibitors", ["id", "event_id", "exhibitors", "location_map"]),
    "eventalbum": by_event("albums", ["event_id", "category_id", "category_name", "image"]),
    "eventalbumphotos": lambda p: rows("photos", ["image", "album_id", "event_id"],
                                       album_id=p.get("category_id")),
    "newprogramme": by_event("halls", ["id", "event_id", "hall_name", "programme", "floor_plan",
                                       "status", "lat", "long", "map_layout"]),
    "solutions": solutions,
    "aroundme_events": by_event("aroundme", ["event_id", "image", "date", "time", "distance",
                                             "event_venue", "event_desc"]),
    "news": lambda p: rows("news", ["newsid", "newstitle", "newscontent", "newsimg"]),
    "contact": lambda p: rows("contact", ["address_android", "phone", "fax", "email", "website",
                                          "lat", "long", "maptitle", "aboutus"]),
    "feedback": feedback,
    "changepassword": changepassword,
    "userdetails": lambda p: rows("users", ["user_id", "fname", "lname", "profile_photo",
                                            "email_addr", "phone", "address", "address2", "city",
                                            "state", "country"], user_id=p.get("user_id")),
    "user_update": user_update,
    "download": by_event("documents", ["event_id", "title", "links"]),
    "eventnotifications": lambda p: rows("notifications", ["user_id", "notification_id",
                                                           "notificationtitle",
                                                           "notificationcontent"],
                                         user_id=p.get("user_id")),
    "supportrequest": supportrequest,
    "supportrequestreply": lambda p: rows("support", ["user_id", "question", "reply"],
                                          user_id=p.get("user_id")),
    "taxi": lambda p: rows("taxis", ["taxi_id", "taxi_banner", "taxi_name", "taxi_description",
                                     "taxi_phone", "taxi_image"]),
    "restaurant": lambda p: rows("restaurants", ["rest_id", "restaurant_banner", "rest_name",
                                                 "rest_description", "rest_phone", "rest_image"]),
    "login": login,
    "sponsors": by_event("sponsors", ["sponsor_id", "event_id", "sponsor_name", "sponsor_image"]),
    "livestream": by_event("livestream", ["event_id", "live_url"]),
    "videos": by_event("videos", ["video_id", "event_id", "video_title", "video_url"]),
    "winners": by_event("winners", ["winner_id", "event_id", "winner_name", "winner_title"]),
}


def multipart_file(body, content_type, field):
    """(file name, bytes) of the part named field in a multipart/form-data body."""
    boundary = content_type.split("boundary=", 1)[1].split(";")[0].strip().strip('"').encode()
    for part in body.split(b"--" + boundary):
        head, sep, content = part.partition(b"\r\n\r\n")
        if not sep:
            continue
        disp = next((l for l in head.decode("utf-8", "replace").split("\r\n")
                     if l.lower().startswith("content-disposition:")), "")
        params = dict(kv.strip().split("=", 1) for kv in disp.split(";")[1:] if "=" in kv)
        if params.get("name", "").strip('"') == field and "filename" in params:
            if content.endswith(b"\r\n"):
                content = content[:-2]
            return os.path.basename(params["filename"].strip('"').replace("\\", "/")), content
    return None, None


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def send(self, body, status=200, ctype="text/html; charset=UTF-8"):
        if isinstance(body, str):
            body = body.encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            out = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip(), 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return out
                out += self.rfile.read(size)
                self.rfile.readline()
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def do_GET(self):
        global empty_body
        url = urlsplit(self.path)
        path = url.path
        body = self.read_body() if self.command == "POST" else b""
        ctype = self.headers.get("Content-Type", "")
        if path == "/__reset":
            reset()
            return self.send("ok")
        if path == "/__delete":
            match = dict(parse_qsl(url.query))
            table = match.pop("table")
            with lock:
                db[table] = [r for r in db[table] if not all(r.get(f) == v for f, v in match.items())]
            return self.send("ok")
        if path == "/__empty":
            empty_body = dict(parse_qsl(url.query, keep_blank_values=True)).get("body", "")
            return self.send("ok")
        if path == "/__fail":
            failing.add(dict(parse_qsl(url.query)).get("name"))
            return self.send("ok")
        if path == "/__state":
            with lock:
                state = {"feedback": db["feedback"], "support": db["support"],
                         "users": db["users"], "uploads": sorted(os.listdir(upload_dir))}
                return self.send(json.dumps(state), ctype="application/json")
        if path.startswith("/uploads/"):
            name = os.path.basename(unquote(path))
            for d in (upload_dir, FILES):
                f = os.path.join(d, name)
                if name and os.path.isfile(f):
                    with open(f, "rb") as fh:
                        return self.send(fh.read(), ctype=mimetypes.guess_type(name)[0]
                                         or "application/octet-stream")
            return self.send("not found", 404)
        name = os.path.basename(path)
        if not (path.startswith("/services/") and name.endswith(".php")):
            return self.send("not found", 404)
        name = name[:-4]
        if name == "upload":
            fname, content = (multipart_file(body, ctype, "uploaded_file")
                              if "multipart/form-data" in ctype else (None, None))
            if not fname:
                return self.send(FAILURE)
            with lock, open(os.path.join(upload_dir, fname), "wb") as fh:
                fh.write(content)
            return self.send(fname)
        if name in failing:
            self.close_connection = True
            return
        route = ROUTES.get(name)
        if route is None:
            return self.send("not found", 404)
        params = dict(parse_qsl(url.query, keep_blank_values=True))
        if "application/x-www-form-urlencoded" in ctype:
            params.update(parse_qsl(body.decode("utf-8", "replace"), keep_blank_values=True))
        with lock:
            answer = route(params)
        if isinstance(answer, str):
            return self.send(answer)
        self.send(json.dumps(answer) if answer else empty_body)

    do_POST = do_GET
    do_HEAD = do_GET


if __name__ == "__main__":
    reset()
    server = ThreadingHTTPServer((os.environ.get("BACKEND_HOST", "127.0.0.1"), int(os.environ.get("BACKEND_PORT", "80"))), Handler)
    signal.signal(signal.SIGTERM, lambda *a: sys.exit(0))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        shutil.rmtree(upload_dir, ignore_errors=True)
